/*
 * Scheduled by LoadingScreen.doDone when the loaded version differs from the running one on an
 * online desktop. Running it re-registers the NOOP listener with the network service and logs the
 * update.
 */
package com.elvovex.lib.ai.training.runner;

import static com.elvovex.lib.boot.schedule.Listener.NOOP;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.DelayedTask;

class DaemonUpdateTask extends DelayedTask {

	final LoadingScreen owner;
	
	DaemonUpdateTask(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// unregister the listener...
		Services.getNetwork().removeListener(NOOP);
		
		// ...and register it again
		Services.getNetwork().addListener(NOOP);
		
		Log2.info("Daemon updated to latest version.");			
	}
	
}
