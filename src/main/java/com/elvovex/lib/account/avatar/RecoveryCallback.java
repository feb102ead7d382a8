/*
 * Handles the choice made in the password recovery popup. On Recover it reads the username and
 * email, wraps them in a Contact and asks the session to send a recovery password. On Cancel, or
 * when reading the fields fails, it unlocks the login dialog.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.pairs.ContactEntry;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class RecoveryCallback implements SelectGroupListener {

	final PasswordRecoveryAction parent;
	final SelectGroup dialog;
	final TextEditor2 usernameField; 
	final TextEditor2 emailField;
	
	RecoveryCallback(PasswordRecoveryAction parent, SelectGroup dialog, TextEditor2 usernameField, TextEditor2 emailField) {
		this.parent = parent;
		this.dialog = dialog;
		this.usernameField = usernameField;
		this.emailField = emailField;
	}
	
	@Override
	public void update() {
		parent.panel.dialog.setState(ButtonState.ENABLED);
		parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
	}

	@Override
	public void onSelect(int button) {
		// The popup closes first for every choice, so later errors are reported through
		// Ui.showError and not inside the popup.
		dialog.close();
		// Index 0 is the Recover button. Any other index, such as 1 for Cancel, only re-enables
		// the dialog.
		if (button==0) {
			// read the username and email address for the recovery
			try {
				// If a field's text is null, this toString call throws, and the catch below
				// handles it like any other parse failure.
				String username = usernameField.getText().toString();
				Contact credential = Contact.create(username, ContactEntry.create(emailField.getText().toString()));

				// start sending the email after username and email address are valid
				parent.panel.session.recoverPassword(new RecoverySendCallback(this), username, credential);
			} catch (Exception e) {
				// On a parse error the main dialog is re-enabled so the user can retry.
				Log2.debug("Error parsing parameters.", e);
				update();
				Ui.showError(new TaskException("ErrorParsingParameters[i18n]: Error parsing parameters.", e));
			}
		} else {
			parent.panel.dialog.setState(ButtonState.ENABLED);
			parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		}
	}
	
}
