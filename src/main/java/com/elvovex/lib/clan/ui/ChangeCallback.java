package com.elvovex.lib.clan.ui;

/**
 * This callback interface is used to specify an operation that should
 * be executed upon a successful change.
 */
public interface ChangeCallback {

	/**
	 * Perform the operation/callback.
	 */
	public void perform();
}
