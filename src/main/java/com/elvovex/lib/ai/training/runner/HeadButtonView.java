/*
 * Skinned box for the panel's top corner that, like FootButtonView, calls the panel's onScale
 * after each draw, so either box can drive it.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.boot.capture.Timing;

class HeadButtonView extends SkinBox {

	final TurnPanel panel;
	
	HeadButtonView(TurnPanel panel, Ticker ticker) {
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
