/*
 * Starts guest login by locking the login dialog and asking the session to create a guest account,
 * with a GuestRegisterCallback handling the result.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class GuestLoginAction extends ButtonAdapter2 {
	
	final LoginPanel panel;
	
	GuestLoginAction(LoginPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.dialog.setState(ButtonState.DISABLED);
		panel.session.registerGuest(new GuestRegisterCallback(this));
	}
	
}
