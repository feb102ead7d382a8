/*
 * Second step after ClanAccountLoader: once the profile has loaded, it fills the panel's title
 * label from the account pair and the profile, shows that label, hides the status label and
 * enables the profile button (highlighted) and the settings button.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

/**
 * Used to load and display the clan profile (automatically).
 */
class ClanProfileLoader extends ThreadedCallback {
	
	final ClanAccountLoader loader;
	final Pair account;
	
	ClanProfileLoader(ClanAccountLoader loader, Pair account) {
		this.loader = loader;
		this.account = account;
	}

	@Override
	public void doSuccess(Object item) {
		final MailBox profile = (MailBox)item;
		showProfile(profile);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	/**
	 * The pair is read by position, with getFirst() taken as a MailAddress and getSecond() as
	 * Permissions; a pair with another layout fails here with a ClassCastException.
	 */
	public void showProfile(MailBox profile) {
		// the profile was successfully loaded
		loader.screen.titleLabel.setSelection((MailAddress)account.getFirst(), profile, (Permissions)account.getSecond()); 
		loader.screen.titleLabel.setVisibility(Visibility.VISIBLE);
		loader.screen.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
		loader.screen.profileButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		loader.screen.settingsButton.setState(ButtonState.ENABLED);
	}
	
	/**
	 * On error only a log entry is written, and the labels and buttons keep their previous state.
	 */
	@Override
	public void doError(TaskException error) {
		Log2.error("Error loading the clan profile.", error);
	}
}
