package com.elvovex.lib.tutorial;

/**
 * Listener that only reacts to a step being shown.
 * 
 */
public abstract class NoopListener implements TutorialListener {

	/**
	 * Final so subclasses only implement step handling.
	 */
	@Override
	public final void onDone() {
		// noop
	}

}
