/*
 * Receives the password from the access dialog, disables the panel's join controls and joins with
 * that password.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class JoinCallback implements PasswordCallback {
	
	final JoinAction action;
	
	JoinCallback(JoinAction action) {
		this.action = action;
	}

	@Override
	public void onPassword(String password) {
		// open
		action.panel.joinButton.setEnabledState(ButtonState.DISABLED);
		action.panel.startButtonRow.setEnabledState(ButtonState.DISABLED);
		action.panel.join(password);
	}

}
