/*
 * TutorListener for one component key that mirrors tutor events into the panel's TutorialBase
 * view, then forwards them to an optional callback. A shown step is drawn with the panel's
 * offsets; a hidden step calls showStep with null, which TextTutorial treats as hide. The view is
 * always updated before the callback runs.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.Caption;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutor.core.TutorListener;

class PanelListener extends TutorListener {
	
	final TutorialPanel panel;
	final int offsetX;
	final int offsetY;
	final TutorialCallback callback;
	
	PanelListener(TutorialPanel panel, ComponentKey key, int offsetX, int offsetY, TutorialCallback callback) {
		super(key);
		this.panel = panel;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.callback = callback;
	}

	@Override
	protected void onStepShown(Caption step) {
		// update UI
		panel.getBase().showStep(step, offsetX, offsetY);
		
		// callback to caller
		if (callback != null) callback.onStep(step);
	}

	@Override
	protected void onStepHidden() {
		// update UI
		panel.getBase().showStep(null, 0, 0);
		
		// callback to caller
		if (callback != null) callback.onDone();
	}

}
