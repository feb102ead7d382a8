package com.elvovex.lib.server.monitor;

import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;

class LogRefreshTimer extends TickingLayout {

	final LogsPanel logsPanel;
	final long[] lastRefresh;

	// package private construct
	LogRefreshTimer(LogsPanel logsPanel, int hint, long[] lastRefresh) {
		// The hint is passed on to TickingLayout; LogsPanel uses 8.
		super(hint);
		
		this.logsPanel = logsPanel;
		this.lastRefresh = lastRefresh;
	}
	
	@Override
	public void draw(Timing timing) {
		// The base update runs first, before the panels are switched.
		super.draw(timing);
		
		// show "play again" if too much time elapsed and nothing called back
		if (lastRefresh[0] > Services.getScreen().getTime() - 60 * 1000L) {
			logsPanel.playAgainPanel.setVisibility(Visibility.INVISIBLE_GONE);
			logsPanel.loadingPanel.setVisibility(Visibility.VISIBLE);
		} else {
			logsPanel.playAgainPanel.setVisibility(Visibility.VISIBLE);
			logsPanel.loadingPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
}
