package com.elvovex.lib.server.monitor;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedListener;

// pinged the server successfully (update 5sec from NOW)...

class PingRetryCallback extends ThreadedListener {

	final PingCallback ping;
	
	PingRetryCallback(PingCallback owner) {
		this.ping = owner;
	}

	@Override
	public void doProgress(float percent) {
		// no need to do anything
	}

	/**
	 * Recovery is shown only after the second bounce in a row, e.g. failures going 1 then 2; a
	 * single bounce shows nothing new.
	 */
	@Override
	public void doDone() {
		// RECOVERED from minor issue
		ping.timer.panel.failures++;
		if (ping.timer.panel.failures >= 2) {
			ping.timer.panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
			ping.timer.panel.onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			ping.timer.panel.downLabel.setVisibility(Visibility.INVISIBLE_GONE);
			ping.timer.panel.recoveryLabel.setVisibility(Visibility.VISIBLE);
		}
		
		// update in 5sec
		ping.timer.panel.nextUpdate = Services.getScreen().uptimeMillis() + 5L * 1000L;
	}

	/**
	 * A failed retry means real downtime, so the bounce count starts over.
	 */
	@Override
	public void doError(TaskException cause) {
		// no error (not a minor issue there is a down time)
		ping.timer.panel.failures = 0;

		// we're offline
		ping.timer.panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
		ping.timer.panel.onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
		// lastSeen is set only on the change to down, so the shown down time keeps growing across
		// later failed pings instead of restarting.
		if (ping.timer.panel.downLabel.getVisibility() != Visibility.VISIBLE) {
			ping.timer.panel.downLabel.setVisibility(Visibility.VISIBLE);
			ping.timer.panel.lastSeen = Services.getScreen().getTime();
		}
		ping.timer.panel.recoveryLabel.setVisibility(Visibility.INVISIBLE_GONE);

		// update in 5sec
		ping.timer.panel.nextUpdate = Services.getScreen().uptimeMillis() + 5L * 1000L;
	}
	
}
