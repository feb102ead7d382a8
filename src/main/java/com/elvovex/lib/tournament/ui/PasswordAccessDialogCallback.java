/*
 * Forwards a password from the view to the dialog's current callback, dropping it when no callback
 * is set.
 */
package com.elvovex.lib.tournament.ui;

class PasswordAccessDialogCallback implements PasswordEnteredListener {

	final PasswordAccessDialog dialog;
	
	PasswordAccessDialogCallback(PasswordAccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPasswordEntered(String password) {
		if (dialog.callback != null) dialog.callback.onPassword(password);
	}
}
