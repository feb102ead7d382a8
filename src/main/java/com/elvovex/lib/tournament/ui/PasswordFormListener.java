/*
 * Handles the password dialog's buttons: index 0 closes it and passes the editor's display text to
 * the form's callback, index 1 only closes it, and any other index is ignored.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.ui.select.SelectGroupListener;

class PasswordFormListener implements SelectGroupListener {

	final PasswordAccessForm form;
	final TextEditor2 passwordField;
	
	PasswordFormListener(PasswordAccessForm form, TextEditor2 passwordField) {
		this.form = form;
		this.passwordField = passwordField;
	}
	
	@Override
	public void onSelect(int index) {

		if (index == 0) {
			// enter
			form.dialog.close();
			form.callback.onPasswordEntered(passwordField.getDisplayText().toString());
			
		} else if (index == 1) {
			// cancel
			form.dialog.close();
			
		}
	}

	@Override
	public void update() {
		// nothing to do here
	}
}
