package com.elvovex.lib.tournament.ui;

/**
 * Called when the user entered a password.
 */
public interface PasswordEnteredListener {

	/**
	 * Callback for receiving the entered password.
	 * @param password the password (never null)
	 */
	public void onPasswordEntered(String password);
}
