package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.Caption;

/**
 * Listener to the tutorial.
 * 
 */
public interface TutorialListener {

	/**
	 * Called with the step being shown.
	 */
	public void onStep(Caption step);
	/**
	 * Called when the shown step is hidden again.
	 */
	public void onDone();
	
}
