/*
 * Enumerates three account tiers, each with a fixed one-character code and a message key used for
 * localized titles; fromCode maps a code back to its tier by linear search.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Note: do not reorder items or modify codes as we depend on the byte ranges!
 *       always add at the end.
 * 
 */
public enum AccountTier {
	
	UNVERIFIED('-', "AccountTierUnverified[i18n]: unverified"),
	VERIFIED('+', "AccountTierVerified[i18n]: verified"),
	VERIFIED_TRUSTED('T', "AccountTierVerifiedX[i18n]: verified/X");

	public static final ObjectSerializer SERIALIZER = new AccountTierSerializer();
	
	/**
	 * Cached once so that getAll does not allocate a new array on each call, as values() does.
	 */
	private static final AccountTier[] VALUES = AccountTier.values();
	
	public static AccountTier[] getAll() {
		return VALUES;
	}

	char code;
	private String title;
	
	AccountTier(char code, String title) {
		this.code = code;
		this.title = title;
	}

	public char getCode() {
		return code;
	}

	/**
	 * True for any verified tier.
	 */
	public boolean isVerified() {
		return (this != AccountTier.UNVERIFIED);
	}
	
	/**
	 * Returns null when no tier has the code; for example, 'T' gives VERIFIED_TRUSTED and 'x'
	 * gives null.
	 */
	public static AccountTier fromCode(char code) {
		AccountTier result = null;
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
