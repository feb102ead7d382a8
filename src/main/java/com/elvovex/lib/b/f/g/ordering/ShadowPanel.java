/*
 * Padded frame for the bundle icon in loadScenario that paints an outer fill, then an inner fill,
 * then the content.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.gui.component.Element;

class ShadowPanel extends PaddedLayout2 {
	final GameDetailView owner;
	
	ShadowPanel(GameDetailView owner, Element content, int inset) {
		super(content, inset);
		this.owner = owner;
	}

	@Override
	public void paint(TimedMedia media) {
		media.fillRect(0.0F, 0.0F, getWidth(), getHeight(), 0x40000000);
		// Subtracting 4 insets the fill by 2 on each side; for example, a width of 100 gives an
		// inner fill spanning 2 to 98.
		media.fillRect(2.0F, 2.0F, getWidth() - 4, getHeight() - 4, 0xFF5B5B5B);
		super.paint(media);
	}		
	
}
