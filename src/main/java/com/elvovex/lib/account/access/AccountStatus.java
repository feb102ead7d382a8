package com.elvovex.lib.account.access;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * The status of an account such as being enabled, disabled, etc.
 * 
 * Note: do not reorder items or modify codes as we depend on the byte ranges!
 *       always add at the end.
 * 
 */
public enum AccountStatus {

	/**
	 * Code is written as a char and the ordinal as a byte, so neither may change.
	 */
	INVALID('-', "disabled[i18n]: disabled"),
	MINIMAL('b', "banned[i18n]: banned"),
	LIMITED('s', "silenced[i18n]: silenced"),
	ENABLED('+', "enabled[i18n]: enabled"),
	ENABLED_ROOT('R', "enabledX[i18n]: enabled/X"); // same as enabled meaning but the role is 'root'

	public static final ObjectSerializer SERIALIZER = new AccountStatusSerializer();
	
	private static final AccountStatus[] VALUES = AccountStatus.values();
	
	public static AccountStatus[] getAll() {
		return VALUES;
	}

	char code;
	private String title;
	
	AccountStatus(char code, String title) {
		this.code = code;
		this.title = title;
	}

	public char getCode() {
		return code;
	}

	/**
	 * True if representing ENABLED or ENABLED_ROOT.
	 */
	public boolean isEnabled() {
		return (this == AccountStatus.ENABLED || this == AccountStatus.ENABLED_ROOT);
	}

	/** Whether the account may act (neither banned nor silenced), as isEnabled. */
	public boolean isActive() {
		return isEnabled();
	}
	
	/**
	 * Unknown codes map to INVALID rather than null.
	 */
	public static AccountStatus fromCode(char code) {
		AccountStatus status;
		switch (code) {
		case '-': status = INVALID; break;
		case 'b': status = MINIMAL; break;
		// '~' is accepted as a second code for LIMITED, but LIMITED is always written as 's'.
		case '~': status = LIMITED; break;
		case 's': status = LIMITED; break;
		case '+': status = ENABLED; break;
		case 'R': status = ENABLED_ROOT; break;
		default: status = INVALID; break;
		}

		return status;
	}

	public String localizedTitle(LocaleSettings locale) {
		return Messages.translateIn(locale, title);
	}

	public String toString() {
		return localizedTitle(LocaleSettings.getDefault());
	}
	
}
