/*
 * Callback for callers of CreateGameAction, told through the relay when creation finishes.
 */
package com.elvovex.lib.tournament.ui;

public interface CreateGameListener {

	public void onFinished();
	
}
