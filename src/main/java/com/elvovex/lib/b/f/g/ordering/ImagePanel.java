/*
 * Padded wrapper for part images in addScenarioRows that fills its whole area with one colour
 * before painting its content.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.gui.component.Element;

class ImagePanel extends PaddedLayout2 {
	final GameDetailView owner;
	
	ImagePanel(GameDetailView owner, Element content, int inset) {
		super(content, inset);
		this.owner = owner;
	}

	@Override
	public void paint(TimedMedia media) {
		// The fill comes first so that the content paints on top of it.
		media.fillRect(0.0F, 0.0F, getWidth(), getHeight(), 0x40000000);
		super.paint(media);
	}
		
}
