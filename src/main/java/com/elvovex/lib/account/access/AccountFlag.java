package com.elvovex.lib.account.access;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * A (negative) flag that can be set on an account.
 * 
 * Note: do not reorder items or modify codes as we depend on the byte ranges!
 *       always add at the end.
 * 
 */
public enum AccountFlag {

	/**
	 * Ordinal gives the bit in AccountFlags and code is the serialized form, so neither may
	 * change.
	 */
	DUPE('a', "AccountFlagAbuse[i18n]: Abuse", 
			"Cheating, Multi-Account, Scamming."), 

	RUDE('m', "AccountFlagManner[i18n]: Manner", 
			"Rude Behavior, Bad Language/Names."),
	
	SPAM('s', "AccountFlagSpam[i18n]: Spam", 
			"Spamming Wall, Chat, etc.");

	public static final ObjectSerializer SERIALIZER = new AccountFlagSerializer();
	
	/**
	 * Cached once; getAll hands out this same array, so callers must not modify it.
	 */
	private static final AccountFlag[] VALUES = AccountFlag.values();
	
	public static AccountFlag[] getAll() {
		return VALUES;
	}

	char code;
	private String title;
	private String description;
	
	AccountFlag(char code, String title, String description) {
		this.code = code;
		this.title = title;
		this.description = description;
	}

	public char getCode() {
		return code;
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * Returns null for an unknown code instead of throwing.
	 */
	public static AccountFlag fromCode(char code) {
		AccountFlag result = null;
		for (int i=0; i<getAll().length; i++) {
			if (getAll()[i].getCode() == code) {
				result = getAll()[i];
				break;
			}
		}
		return result;
	}

	public String localizedTitle(LocaleSettings locale) {
		return Messages.translateIn(locale, title);
	}

	public String toString() {
		return localizedTitle(LocaleSettings.getDefault());
	}
	
}
