package com.elvovex.lib.tournament.ui;

/**
 * Listener for results of the "join" game action.
 */
public interface JoinGameViewCallback {

	/**
	 * Called when the player has confirmed joining the game and the game action should
	 * proceed now.
	 */
	public void onContinue();
}
