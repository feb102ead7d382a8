package com.elrefen.app.callback;

/**
 * Hears the buttons of the events shown at the start of a turn.
 */
interface EventPanelListener extends InfoPanelHost {

	/** The events are to be shown (again). */
	void onShowEvents();

	/** On to the next event. */
	void onContinue();

	/** The turn's entries are to be undone. */
	void onReset();

	/** The info panel's first button: the turn button, which shows the events. */
	@Override
	default void onUndoAll() {
		onShowEvents();
	}

	/** The info panel's second button. */
	@Override
	default void onUndoPrevious() {
		onContinue();
	}
}
