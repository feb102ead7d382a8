/*
 * Skin box for the join panel that draws its child as usual and then hands the seconds from the
 * draw timing to the panel's onScale.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.ui.event.handler.Ticker;

class JoinGameBox extends SkinBox {

	final JoinGamePanel panel;

	public JoinGameBox(JoinGamePanel panel, Ticker child) {
		super(child);
		this.panel = panel;
	}

	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		panel.onScale(timing.getSeconds());
	}

}
