package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.handler.Pulse;
import com.elvovex.lib.gui.scroll.IconBox;

/**
 * Root container; it re-syncs the title bar state with the timing each frame.
 */
class GameRoot extends IconBox {

	final GamePanel panel;
	
	GameRoot(GamePanel p, Pulse element) {
		super(element);
		panel = p;
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// enable or disable the title bar
		panel.setEnabled(Services.getScreen().isActive());
		// tick the panel, as the other pages' root views do
		panel.onScale(timing.getSeconds());
	}
	
}
