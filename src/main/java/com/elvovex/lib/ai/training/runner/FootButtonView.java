/*
 * Skinned box for the panel's bottom corner; after its own drawing, each draw passes the timing's
 * seconds to the panel's onScale.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.boot.capture.Timing;

class FootButtonView extends SkinBox {

	final TurnPanel panel;
	
	FootButtonView(TurnPanel panel, Ticker ticker) {
		super(ticker);
		this.panel = panel;
	}

	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// tick panel ...
		panel.onScale(timing.getSeconds());
	}
}
