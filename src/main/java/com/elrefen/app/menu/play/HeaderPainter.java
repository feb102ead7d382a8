package com.elrefen.app.menu.play;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.Panel;

class HeaderPainter extends Panel {
	
	final SettingsPage menu;
	
	HeaderPainter(SettingsPage menu) {
		super();
		this.menu = menu;
	}
	@Override
	public void draw(TimedMedia media) {
		// translucent column along the right edge, drawn beneath the children
		media.fillRect(getWidth() - 270 - 5, 0.0f, 275.0f, getHeight(), 0x10FFFFFF);
		// Called after the fill, so the children are painted over it. With a width of 1000, the
		// column spans x 725 to 1000.
		super.draw(media);
	}
	
}
