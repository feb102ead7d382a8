/*
 * Vertical layout that paints its rows first and then decorates the area around them. It adds a
 * shadow strip on the right and along the bottom, five outlines one pixel apart, and dashed lines
 * at offset -3 and at w + 2 and h + 2. Last, it draws the owning PageDetailView's picture on top,
 * if one is set.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class PageFrame extends WeightedLinearLayout {

	final PageDetailView owner;
	
	PageFrame(PageDetailView owner, int capacity) {
		super(Orientation.VERTICAL, capacity);
		this.owner = owner;
	}
	
	// paint the page frame and page content if given
	@Override
	public void paint(TimedMedia media) {
		// Rows are painted first, so the frame, dashes and picture drawn below land on top of
		// them.
		super.paint(media);
		
		// draw background and borders
		int w = getWidth();
		int h = getHeight();
		
		// shadow
		media.fillRect(4 + w, 1 + 0, 4 + 1, h - 5 + 8, 1073741824);
		media.fillRect(1 + 0, 4 + h, w + 8, 4 + 1, 1073741824);
		
		// frame
		media.drawRect(-1, -1, w + 2, h + 2, 0xFF000000);
		media.drawRect(-2, -2, w + 4, h + 4, 0xFF000000);
		media.drawRect(-3, -3, w + 6, h + 6, 0xFF000000);
		media.drawRect(-4, -4, w + 8, h + 8, 0xFF000000);
		media.drawRect(-5, -5, w + 10, h + 10, 0xFF000000);

		// border lines
		// top + bottom
		for (int x = -3; x < w + 2; x+=16) {
			int xplus = x + 8;
			if (xplus > w + 2) {
				xplus = w + 2;
			}
			media.drawLine(x, -3, xplus, -3, 0xFFF0F0F0);
			media.drawLine(x, h + 2, xplus, h + 2, 0xFFF0F0F0);
		}
		
		// left + right
		for (int y = -3; y < h + 2; y+=16) {
			int yplus = y + 8;
			if (yplus > h + 2) {
				yplus = h + 2;
			}
			media.drawLine(-3, y, -3, yplus, 0xFFF0F0F0);
			media.drawLine(w + 2, y, w + 2, yplus, 0xFFF0F0F0);
		}
		
		// draw content if we have it
		if (owner.pageContent != null) {
			// The picture is centred across the width and raised so its bottom sits at y = 18: a
			// 100 by 50 picture in a 300-wide frame goes to x = 100, y = -32.
			owner.pageContent.drawRotated(media, (w - owner.pageContent.getWidth2()) / 2, 18 - owner.pageContent.getHeight2(), media.getTime());
		}
		
	}
	
}
