package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.StepId;

/**
 * Listener for the selected tutorial step.
 * 
 */
public interface StepListener {

	/**
	 * Called with the tutorial step the user picked.
	 */
	public void onStepSelected(StepId step);
	
}
