/*
 * Lists the kinds of number, each holding a message key that localize translates for a given
 * locale. toString translates it for the current locale, and CARDINAL is the default kind.
 */
package com.elvovex.lib.format.plural;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

public enum NumberType {
			
	CARDINAL("cardinal"),
	ORDINAL("ordinal"),
	RANGE("range");
	
	public static final NumberType DEFAULT = CARDINAL;
	
	private String label;
	private static final NumberType[] VALUES = values();
	
	private NumberType(String label) {
		this.label = label;
	}
	
	public String localize(LocaleSettings locale) {
		return Messages.translateIn(locale, label);
	}

	@Override
	public String toString() {
		return localize(LocaleSettings.getCurrent());
	}

}
