/*
 * Layout group for the setup rows. Whenever its width differs from the last width seen, it re-runs
 * the panel's row layout and tells its parent it changed.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.view.layout.LayoutGroup;

class TrainingLayout extends LayoutGroup {

	final TrainingRunnerPanel owner;
	/**
	 * Holds the last width seen. Starting at 0 makes the first draw at a nonzero width lay out the
	 * rows.
	 */
	int lastRowCount = 0;

	TrainingLayout(TrainingRunnerPanel owner, int capacity) {
		super(capacity);
		this.owner = owner;
	}

	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		if (lastRowCount != this.getWidth()) {
			// width has changed
			lastRowCount = this.getWidth();
			owner.layoutRows();
			this.notifyParentChanged();
		}
	}
	
}
