/*
 * Forwards username and password edits from the AccountPanel built by TextInputFactory into the
 * current settings.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.clan.ui.AccountCallback;

class TextInputListener implements AccountCallback {

	final TextInputFactory owner;
	
	TextInputListener(TextInputFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public void onUsernameChanged(String value) {
		// If no username callback is set, the edit is ignored and the settings keep their old
		// username.
		if (SettingsHolder.getCurrent().getSettings().getUsernameCallback() != null) {
			SettingsHolder.getCurrent().getSettings().setUsername(value);
		}
	}

	@Override
	public void onPasswordChanged(String value) {
		// The same rule applies to the password and its callback.
		if (SettingsHolder.getCurrent().getSettings().getPasswordCallback() != null) {
			SettingsHolder.getCurrent().getSettings().setPassword(value);
		}
	}
	
}
