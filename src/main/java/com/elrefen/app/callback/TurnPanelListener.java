package com.elrefen.app.callback;

/**
 * Hears the buttons of the turn panel.
 */
interface TurnPanelListener extends ListPanelHost {

	/** The turn is to be ended. */
	void onEndTurn();

	/** On to the next event. */
	void onContinue();

	/** The turn is to be replayed. */
	void onReplay();

	/** The next unit that waits for orders is to be selected. */
	void onNextUnit();

	/** The list panel's first button: the turn button. */
	@Override
	default void onUndoAll() {
		onEndTurn();
	}

	/** The list panel's second button. */
	@Override
	default void onUndoPrevious() {
		onContinue();
	}

	/** The list panel's undo-all button. */
	@Override
	default void onSelectNext() {
		onReplay();
	}

	/**
	 * The list panel's select-next button: the next idle unit (SelectPanelCallbacks gives it as
	 * select-all, in either layout).
	 */
	@Override
	default void onSelectAll() {
		onNextUnit();
	}
}
