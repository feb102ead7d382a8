package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.StepId;

/**
 * Callback to the tutorial screen.
 * 
 */
public interface ScreenCallback {

	/**
	 * Called with the step whose button was clicked.
	 */
	public void onScreenStep(StepId step);
	
}
