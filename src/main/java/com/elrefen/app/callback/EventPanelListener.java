package com.elrefen.app.callback;

/**
 * Hears the buttons of the events shown at the start of a turn.
 */
interface EventPanelListener {

	/** The events are to be shown (again). */
	void onShowEvents();

	/** On to the next event. */
	void onContinue();

	/** The turn's entries are to be undone. */
	void onReset();
}
