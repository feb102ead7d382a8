/*
 * Ticking layout whose draw starts a ping when its ServerStatusPanel has a target and nextUpdate
 * has passed. Setting nextUpdate to Long.MAX_VALUE first keeps later draws from starting another
 * ping until a callback reschedules it.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;

class PingTimer extends TickingLayout {

	final ServerStatusPanel panel;
	
	PingTimer(ServerStatusPanel owner, int interval) {
		super(interval);
		this.panel = owner;
	}

	@Override
	public void draw(Timing time) {
		super.draw(time);
		if (panel.serverInfo != null && panel.nextUpdate < Services.getScreen().uptimeMillis()) {
			panel.nextUpdate = Long.MAX_VALUE;

			// ping the server
			panel.serverInfo.addKeyListener(new PingCallback(this));			
		}
	}

}
