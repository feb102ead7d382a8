package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.core.gui.widget.base.control.frame.FrameView;

/**
 * Frame view that forwards each tick's elapsed seconds to its page's onScale, after the frame's
 * own tick.
 */
class TitleAwareAction extends FrameView {
	
	final DialogPage page;
	
	TitleAwareAction(DialogPage page, Ticker ticker) {
		super(ticker);
		this.page = page;
	}
	
	@Override
	public void tick(Timing timing) {
		super.tick(timing);
		page.onScale(timing.getSeconds());
	}
	
}
