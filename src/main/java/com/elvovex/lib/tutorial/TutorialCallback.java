package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.Caption;

/**
 * Callback to the tutorial.
 * 
 */
public interface TutorialCallback {

	/**
	 * Called when a step for the target is shown.
	 */
	public void onStep(Caption step);
	/**
	 * Called when that step is hidden.
	 */
	public void onDone();
	
}
