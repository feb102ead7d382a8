/*
 * Vertical layout for the search-results window. It paints its rows, then three outlines one pixel
 * apart around them. Then, if the owner has a style, it draws the style's icon and a status icon.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class ResultsFrame extends WeightedLinearLayout {

	final SearchResultsView owner;
	
	ResultsFrame(SearchResultsView owner, int capacity) {
		super(Orientation.VERTICAL, capacity);
		this.owner = owner;
	}
	
	// paint the frame and the style's icons if given
	@Override
	public void paint(TimedMedia media) {
		super.paint(media);
		
		// draw background and borders
		int w = getWidth();
		int h = getHeight();
		
		// frame
		media.drawRect(-1, -1, w + 2, h + 2, 0xFF000000);
		media.drawRect(-2, -2, w + 4, h + 4, 0xFF000000);
		media.drawRect(-3, -3, w + 6, h + 6, 0xFF000000);
		
		// draw icons if we have a style
		if (owner.style != null) {
			Picture icon = owner.style.getIcon();
			if (icon != null) {
				// The icon is placed at the text padding's offsets, so getTextStyle must return a
				// non-null value whenever an icon is given.
				int offsetX = owner.style.getTextStyle().getHorizontal();
				int offsetY = owner.style.getTextStyle().getVertical();
				icon.drawRotated(media, offsetX, offsetY, media.getTime());
			}
			
			Picture statusIcon;
			// The selected icon is used only when results exist and their flag is false; before
			// the first onError, or while the flag is set, the hover icon is used.
			if ((owner.results != null) && (!owner.results.getFlag())) {
				statusIcon = owner.style.getSelectedIcon();
			} else {
				statusIcon = owner.style.getHoverIcon();
			}
			// The status icon is centred, shifted 10 to the right, and has its bottom at y = 18: a
			// 40 by 30 icon in a 740-wide frame lands at x = 360, y = -12.
			statusIcon.drawRotated(media, (w - statusIcon.getWidth2()) / 2 + 10, 18 - statusIcon.getHeight2(), media.getTime());
		}
		
	}
	
}
