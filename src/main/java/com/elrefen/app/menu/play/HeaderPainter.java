/*
 * Vertical layout for a SettingsPage that shades a strip along its right edge, then paints its
 * children.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class HeaderPainter extends WeightedLinearLayout {
	
	final SettingsPage menu;
	
	HeaderPainter(SettingsPage menu) {
		super(Orientation.VERTICAL);
		this.menu = menu;
	}
	/**
	 * The strip starts at getWidth() - 275 and is 275 wide, so for a width of 1000 it spans x 725
	 * to 1000, ending at the right edge.
	 */
	@Override
	public void paint(TimedMedia media) {
		// translucent column along the right edge, drawn beneath the children
		media.fillRect(getWidth() - 270 - 5, 0.0f, 275.0f, getHeight(), 0x10FFFFFF);
		super.paint(media);
	}
	
}
