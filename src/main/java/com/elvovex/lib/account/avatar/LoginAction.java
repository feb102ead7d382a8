/*
 * Reads the typed username and password, locks the dialog and starts a session login whose result
 * LoginCallback handles.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

import java.util.Objects;

class LoginAction extends ButtonAdapter2 {

	final LoginPanel panel;
	
	LoginAction(LoginPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.dialog.setState(ButtonState.DISABLED);
		// an empty field's text is null
		String email = Objects.toString(panel.usernameField.getText(), "");
		String password = Objects.toString(panel.passwordField.getText(), "");
		// The email variable holds the username field's text. With both fields empty, login is
		// called with two empty strings.
		panel.session.login(new LoginCallback(this, email, password), email, password, true, panel.rememberLogin);
	}
	
}
