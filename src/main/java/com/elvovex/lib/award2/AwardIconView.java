/*
 * Padded icon container that paints a translucent dark rectangle behind its content as a drop
 * shadow.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.view.layout.PaddedLayout2;

class AwardIconView extends PaddedLayout2 {
	final AwardDetailPanel panel;
	
    AwardIconView(AwardDetailPanel panel, Window window, Element content, int left, int top, int right, int bottom) {
		super(window, content, left, top, right, bottom);
		this.panel = panel;
	}

	@Override
	public void paint(TimedMedia g) {
		// draw shadow
		float x = 1;
		float y = -1;
		float width = 42;
		float height = 42;
		// The rectangle is filled before super.paint, so the padded icon draws over the shadow
		// rather than under it.
		g.fillRectTint(x, y, width, height, 0x30000000);

		// draw regular content
		super.paint(g);
	}

}
