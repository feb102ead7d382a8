/*
 * Fixed-size wrapper around the panel's main layout. After each draw it resets its height to 100
 * pixels less than the enclosing panel's, so it follows resizes. Until it is attached to a panel,
 * its height is left as is.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.view.layout.FixedSizeLayout;

class BalanceSlider extends FixedSizeLayout {

	final TrainingRunnerPanel owner;
	
	BalanceSlider(TrainingRunnerPanel owner, Element child, int width, int height) {
		super(child, width, height);
		this.owner = owner;
	}
	
	@Override
	public void draw(Timing timing) {
		// adapt height to the (changed) panel height
		super.draw(timing);
		Panel panel = getPanel();
		if (panel != null) {
			setHeight(panel.getHeight() - 100);
		}
	}

}
