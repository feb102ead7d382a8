/*
 * Lists the four online states a friend can have, each carrying a message key that is translated
 * on demand.
 */
package com.elvovex.lib.boot.friends;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * Online status of a friend.
 * 
 */
public enum Status {

	ONLINE("Online[i18n]: Online"),
	ONLINE_BUSY("Busy[i18n]: Busy"),
	ONLINE_AWAY("Away[i18n]: Away"),
	OFFLINE("Offline[i18n]: Offline");
	
	private static final Status[] VALUES = Status.values();

	private String label;
	
	private Status(String text) {
		label = text;
	}

	public String localize(LocaleSettings config) {
		return Messages.translateIn(config, label);
	}
	
	@Override
	public String toString() {
		// Uses the default locale settings, so the same constant can print differently if those
		// settings change.
		return localize(LocaleSettings.getDefault());
	}
	
}
