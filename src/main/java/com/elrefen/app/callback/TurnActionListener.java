package com.elrefen.app.callback;

/**
 * Hears the short form of the turn panel, with end turn and continue only.
 */
interface TurnActionListener extends ToolbarHost {

	/** The turn is to be ended. */
	void onEndTurn();

	/** On to the next event. */
	void onContinue();

	/** The toolbar's first button: the turn button. */
	@Override
	default void onUndoAll() {
		onEndTurn();
	}

	/** The toolbar's second button. */
	@Override
	default void onUndoPrevious() {
		onContinue();
	}
}
