package com.elrefen.app.callback;

/**
 * Hears the buttons of the turn panel.
 */
interface TurnPanelListener {

	/** The turn is to be ended. */
	void onEndTurn();

	/** On to the next event. */
	void onContinue();

	/** The turn is to be replayed. */
	void onReplay();

	/** The next unit that waits for orders is to be selected. */
	void onNextUnit();
}
