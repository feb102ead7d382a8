/*
 * Fixed-size pane that fills its whole width and height with its text surface first, then calls
 * the inherited paint, so anything that paint draws lands on top of that background.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.view.layout.FixedSizeLayout;

class ContentPane extends FixedSizeLayout {
	final GameDetailsPanel owner;
	final TextSurface contents;
	
	ContentPane(GameDetailsPanel owner, int width, int height, TextSurface contents) {
		super(width, height);
		
		this.owner = owner;
		this.contents = contents;
	}
	
	@Override
	public void paint(TimedMedia media) {
		int w = getWidth();
		int h = getHeight();

		contents.draw(media, 0, 0, w, h);
	
		super.paint(media);
	}

}
