/*
 * Ticking layout whose every draw checks its InfoPanel. Once a target is set and nextUpdate has
 * passed, it sets nextUpdate to Long.MAX_VALUE and hands a new InfoUpdateCallback to the target.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;

class InfoPollTimer extends TickingLayout {

	final InfoPanel panel;
	
	InfoPollTimer(InfoPanel owner, int interval) {
		super(interval);
		this.panel = owner;
	}

	@Override
	public void draw(Timing time) {
		super.draw(time);
		if (panel.serverInfo != null && panel.nextUpdate < Services.getScreen().uptimeMillis()) {
			panel.nextUpdate = Long.MAX_VALUE;
			
			// do this NOW!
			panel.serverInfo.removeListener(new InfoUpdateCallback(this));
		}
	}

}
