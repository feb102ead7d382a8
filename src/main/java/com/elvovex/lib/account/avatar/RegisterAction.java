/*
 * Validates and starts new-user registration. It reads the four registration editors, rejects
 * mismatched passwords, locks the dialog and runs a RegisterLoginTask. The task runs at once when
 * no email was given, or through EmailAvailabilityCheck when one was.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.pairs.EmailAddress;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

import java.util.Objects;

class RegisterAction extends ButtonAdapter2 {

	final LoginPanel panel;
	final TextEditor2 usernameField;
	final TextEditor2 passwordField;
	final TextEditor2 confirmPasswordField;
	final TextEditor2 emailField;
	
	RegisterAction(LoginPanel panel, TextEditor2 usernameField, TextEditor2 passwordField, TextEditor2 confirmPasswordField, TextEditor2 emailField) {
		this.panel = panel;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
		this.confirmPasswordField = confirmPasswordField;
		this.emailField = emailField;
	}
	
	@Override
	public void onClick() {
		// read the username and password for registering (an empty field's text is null)
		String username = Objects.toString(usernameField.getText(), "");
		String password = Objects.toString(passwordField.getText(), "");
		String passwordConfirm = Objects.toString(confirmPasswordField.getText(), "");
		String email = Objects.toString(emailField.getText(), "");
		
		// compare passwords
		if (!passwordConfirm.equals(password)) {
			// The comparison happens after null is turned into an empty string, so two empty
			// password fields match. A mismatch such as "abc" against "abd" only shows this
			// message and leaves the dialog enabled.
			Ui.showMessage(Messages.translate("PasswordDoesNotMatch[i18n]: Password does not match."));
		} else {
			// master dialog
			panel.dialog.setState(ButtonState.DISABLED);
			
			// start registration after username and email are validated
			DelayedTask registerTask = new RegisterLoginTask(this, username, password, email);
			// An empty email skips the email check and runs the task through the screen service at
			// once. Any other value is parsed and checked first.
			if ("".equals(email)) {
				Services.getScreen().execute(registerTask);
			} else {
				try {
					// check if email is valid
					panel.session.checkEmail(new EmailAvailabilityCheck(this, registerTask), EmailAddress.create(email));
				} catch (TaskException error) {
					// A TaskException from building the EmailAddress or starting the check
					// restores the dialog in the same way the callbacks' error paths do.
					panel.dialog.setState(ButtonState.ENABLED);
					panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
					Log2.debug("Email parsing error.", error);
					Ui.showError(error);
				}
			}
		}
	}
	
}
