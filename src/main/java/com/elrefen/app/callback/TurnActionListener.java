package com.elrefen.app.callback;

/**
 * Hears the short form of the turn panel, with end turn and continue only.
 */
interface TurnActionListener {

	/** The turn is to be ended. */
	void onEndTurn();

	/** On to the next event. */
	void onContinue();
}
