/*
 * Callback with one method, run when a presenter's button is clicked.
 */
package com.elvovex.lib.clan.ui;

public interface Action {

	public void perform();
	
}
