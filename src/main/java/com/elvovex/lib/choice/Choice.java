package com.elvovex.lib.choice;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

// similar to a Boolean object but with "DEFAULT" as third choice

// the Choice is a translatable enum entry that simply offers three
// values "default", "on" and "off". As for the Boolean, the Choice
// is immutable.

public enum Choice {

	DEFAULT(null, "default[i18n]: default"),
	
	CHOICE_ON(Boolean.TRUE, "On[i18n]: On"),	
	CHOICE_OFF(Boolean.FALSE, "Off[i18n]: Off");

	public static final ObjectSerializer serializer = new ChoiceSerializer();

	/**
	 * The array is shared with every caller of getChoices, and its order follows the declaration
	 * order.
	 */
	private static final Choice[] choices = values();
	
	public static Choice[] getChoices() {
		return choices;
	}

	
	private Boolean value;
	private String label;
	
	private Choice(Boolean value, String label) {
		this.value = value;
		this.label = label;
	}

	public Boolean getValue() {
		return value;
	}

	/**
	 * DEFAULT has no code and returns null. The other two return "true" or "false", which parse
	 * turns back into the same entry.
	 */
	public String getCode() {
		return (value==null) ? null : value.toString();
	}

	/**
	 * Null or empty input gives DEFAULT. Any other text goes through Boolean.valueOf, so "true" in
	 * any letter case gives CHOICE_ON and every other string, such as "yes" or "1", gives
	 * CHOICE_OFF.
	 */
	public static Choice parse(String s) {
		Choice result;
		if ((s == null) || "".equals(s)) {
			result = DEFAULT;
		} else {
			try {
				result = fromBoolean(Boolean.valueOf(s));
			} catch (Exception e) {
				Log2.debug("Cannot parse code for choice (we return DEFAULT).", e);
				result = DEFAULT;
			}
		}
		return result;
	}

	/**
	 * Null maps to DEFAULT, so fromBoolean(getValue()) returns the same constant for all three
	 * entries.
	 */
	public static Choice fromBoolean(Boolean value) {
		return (value==null) ? DEFAULT : (value) ? CHOICE_ON : CHOICE_OFF;
	}

	public String localize(LocaleSettings locale) {
		return Messages.translateIn(locale, label);
	}

	@Override
	public String toString() {
		return localize(LocaleSettings.current());
	}

}
