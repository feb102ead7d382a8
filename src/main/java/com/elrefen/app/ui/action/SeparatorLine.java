/*
 * Horizontal layout that, only when the command panel's action menu has entries, paints a line at
 * y=31 beneath its children.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.view.layout.PaddedContainer;
import com.elvovex.lib.boot.capture.TimedMedia;

class SeparatorLine extends WeightedLinearLayout {
	
	final CommandPanel owner;
	
	SeparatorLine(CommandPanel owner, int capacity) {
		super(Orientation.HORIZONTAL, capacity);
		this.owner = owner;
	}
	
	@Override
	public void draw(TimedMedia context) {
		if (owner.actionMenu.getChildCount() > 0) {
			int startX = 0;
			// A leading PaddedContainer pushes the start right by its width; a width of 40 in a
			// 300-wide layout gives a line from x=48 to x=292.
			if (owner.actionMenu.getChildAt(0) instanceof PaddedContainer) {
				startX = owner.actionMenu.getChildAt(0).getWidth();
			}
			int endX = getWidth();
			
			context.drawLine(8 + startX, 31, endX-8, 31, -1);
		}

		super.draw(context);
	}

}
