/*
 * Fixed-size wrapper for the scrolling submission table; on every draw it resets its height to the
 * host panel's height minus 100.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.boot.capture.Timing;

class SubmissionsPanel extends FixedSizeLayout {

	final ManageSubmissions owner;
	
	SubmissionsPanel(ManageSubmissions owner, Element element, int width, int height) {
		super(element, width, height);
		this.owner = owner;
	}

	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		Panel panel = getPanel();
		// Until the wrapper is placed in a panel, its height stays at the value given at
		// construction.
		if (panel != null) {
			// height follows the available panel height...
			setHeight(panel.getHeight() - 100);
		}
	}

}
