/*
 * Forwards a step chosen on the view to the screen's StepListener, read at call time, so a
 * listener set after construction still receives it.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.StepId;

class ScreenForwarder implements ScreenCallback {
	final TutorialScreen screen;
	
	ScreenForwarder(TutorialScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onScreenStep(StepId step) {
		if (screen.listener != null) {
			screen.listener.onStepSelected(step);
		}
	}
	
}
