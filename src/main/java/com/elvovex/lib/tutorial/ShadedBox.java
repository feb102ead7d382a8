/*
 * Vertical layout that fills a rectangle of a fixed color behind its children before painting
 * them, the rectangle reaching 5 units past its own width.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class ShadedBox extends WeightedLinearLayout {
	
	final IntroductionTutorial intro;
	
	ShadedBox(IntroductionTutorial intro, int spacing) {
		super(Orientation.VERTICAL, spacing);
		this.intro = intro;
	}
	
	@Override
	public void paint(TimedMedia g) {
		// draw background shading
		g.fillRect(0.0f, 0.0f, getWidth()+5, getHeight(), 0x08FFFFFF);
		
		// draw items
		super.paint(g);
	}
	
}
