/*
 * Vertical layout that paints a line at x=30, running from 8 pixels below its top to 8 above its
 * bottom, before its children, so they draw over it.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.capture.TimedMedia;

class ScaleAxis extends WeightedLinearLayout {
	
	final CommandPanel owner;
	
	ScaleAxis(CommandPanel owner, int capacity) {
		super(Orientation.VERTICAL, capacity);
		this.owner = owner;
	}
	
	@Override
	public void draw(TimedMedia context) {
		int primaryColor = -1;
		
		int height = this.getHeight();
		context.drawLine(30, 8.0F, 30, height-8, primaryColor);
		
		super.draw(context);
	}

}
