/*
 * After each draw, passes the elapsed seconds to the page's onScale, which Page routes to update.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.gui.scroll.SkinBox;

class TitleAwareAction extends SkinBox {
	
	final DialogPage page;
	
	TitleAwareAction(DialogPage page, Ticker ticker) {
		super(ticker);
		this.page = page;
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		// Runs after the box itself has drawn.
		page.onScale(timing.getSeconds());
	}
	
}
