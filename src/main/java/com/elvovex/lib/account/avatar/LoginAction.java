package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Disables the dialog and logs in with the typed username and password.
 */
class LoginAction extends ButtonAdapter2 {

	final LoginPanel panel;
	
	LoginAction(LoginPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.dialog.setState(ButtonState.DISABLED);
		String email = panel.usernameField.getText().toString();
		String password = panel.passwordField.getText().toString();
		// The username text is passed as the email argument, and LoginCallback stores it under
		// that name.
		panel.session.login(new LoginCallback(this, email, password), email, password, true, panel.rememberLogin);
	}
	
}
