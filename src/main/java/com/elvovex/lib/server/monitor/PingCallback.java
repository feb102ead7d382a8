/*
 * Listener for one ping started by PingTimer. Success resets the failure count, shows only the
 * online label and schedules the next ping five seconds ahead. Failure logs and starts a retry
 * through BootSession with a PingRetryCallback, which picks the recovery or down label and
 * reschedules.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.session.boot.BootSession;

// pinged the server successfully (update 5sec from NOW)...

class PingCallback extends ThreadedListener {

	final PingTimer timer;
	
	PingCallback(PingTimer owner) {
		this.timer = owner;
	}

	@Override
	public void doProgress(float percent) {
		// no need to do anything
	}

	@Override
	public void doDone() {
		// we're online
		timer.panel.failures = 0;
		timer.panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
		timer.panel.onlineLabel.setVisibility(Visibility.VISIBLE);
		timer.panel.downLabel.setVisibility(Visibility.INVISIBLE_GONE);
		timer.panel.recoveryLabel.setVisibility(Visibility.INVISIBLE_GONE);
		
		// update in 5sec
		timer.panel.nextUpdate = Services.getScreen().uptimeMillis() + 5L * 1000L;
	}

	@Override
	public void doError(TaskException cause) {
		// log details
		Log2.error("Error pinging server.", cause);

		// retry is possible!
		BootSession.fromRequest(timer.panel.serverInfo).addKeyListener(new PingRetryCallback(this));
	}
	
}
