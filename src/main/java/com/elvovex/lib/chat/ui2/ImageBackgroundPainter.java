/*
 * Bubble panel of a DiscussionPanel that draws a tinted nine-cell background before its children.
 * Outgoing rows get the medium image and the darker tint, other rows the small image.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.view.layout.PaddedLayout2;

/** Panel that paints the message bubble behind its content. */
class ImageBackgroundPainter extends PaddedLayout2 {

	final DiscussionPanel owner;
	final ImageSet imageSet;
	
	ImageBackgroundPainter(DiscussionPanel owner, ImageSet imageSet) {
		this.owner = owner;
		this.imageSet = imageSet;
	}
	
	@Override
	public void paint(TimedMedia g) {
		Picture smallBg = (owner.outgoing ? imageSet.getMediumImage() : imageSet.getSmallImage());
		
		int color = owner.outgoing ? 0xff484848 : 0xff505050;
		g.setTintColor(color);
		// Fills the padded area minus an 11-unit strip at the top and 1 unit at the bottom. For
		// example, with height 100, top 3 and bottom 2 it draws at y 14 with height 83.
		smallBg.drawScaled(g, getLeft(), getTop() + 11, getWidth() - getLeft() - getRight(), getHeight() - getTop() - getBottom() - 11 - 1);
		g.resetTint();
		
		super.paint(g);
	}
	
}
