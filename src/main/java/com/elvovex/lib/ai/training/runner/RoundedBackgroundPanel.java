package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;

/**
 * Padded container that paints a two-layer rounded-style background behind its child.
 */
class RoundedBackgroundPanel extends PaddedLayout2 {
	/*program profile*/ final MenuScreen panel;

	/*program profile*/ RoundedBackgroundPanel(MenuScreen panel, Element child, int padding) {
		super(child, padding);
		this.panel = panel;
	}

	@Override
	public void paint(TimedMedia media) {
		// translucent outer border, then an opaque grey fill inside it
		media.fillRectTint(0.0f, 0.0f, getWidth(), getHeight(), 0x40000000);
		// Inset by 2 on each side, so width and height shrink by 4; below 4 the size goes
		// negative.
		media.fillRectTint(2.0f, 2.0f, getWidth() - 4, getHeight() - 4, 0xFF5B5B5B);
		// The child is painted last so it sits on top of the background.
		super.paint(media);
	}

}
