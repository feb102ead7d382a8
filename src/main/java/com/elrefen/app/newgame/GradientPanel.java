/*
 * A vertical weighted layout that paints a rounded backdrop behind its children.
 */
package com.elrefen.app.newgame;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.shape.ShapeDrawer;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/** Vertical layout with a translucent black rounded background.
 * 
 */
class GradientPanel extends WeightedLinearLayout {
	
	/** Create panel.
	 * 
	 */
	GradientPanel(GameSetupPanel owner, int size) {
		super(Orientation.VERTICAL, size);
		this.owner = owner;
	}
	
	final GameSetupPanel owner;

	@Override
	public void paint(TimedMedia media) {
		// The rectangle starts 5 left and 5 down and is 10 wider and 10 shorter, so it overhangs 5
		// on each side and is inset 5 at top and bottom; drawing before super.paint keeps the
		// children on top.
		ShapeDrawer.drawRoundedRect(media, -5, +5, this.getWidth()+10, this.getHeight()-10, 5, 0x28000000);
		super.paint(media);
	}
}
