/*
 * Callback for callers of DisjoinGameAction, told through the relay when leaving the game is done.
 */
package com.elvovex.lib.tournament.ui;

public interface DisjoinListener {

	public void onFinished();
	
}
