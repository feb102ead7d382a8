package com.elvovex.lib.tournament.ui;

/**
 * Password callback.
 */
public interface PasswordCallback {

	/**
	 * Receives the password.
	 */
	public void onPassword(String password);
}
