package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.content.Context;
import android.content.Intent;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.log.Level;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.AlarmHelper;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.AndroidLogger;

/**
 * Starts the daemon off the caller thread, then exits the process once done, unless no core can be
 * created.
 */
class DaemonStartThread extends Thread {

	// external refs
	final ExecAndroidLibGDXDaemon daemon;
	final Context context;
	final Intent intent;

	DaemonStartThread(ExecAndroidLibGDXDaemon daemon, Context context, Intent intent) {
		this.daemon = daemon;
		this.context = context;
		this.intent = intent;
	}

	@Override
	public void run() {
		// instantiate if needed...
		boolean firstStart = false;
		// The core is created only if missing; firstStart marks that this thread created it, so
		// the initial config is written only once.
		if(daemon.core==null){
			daemon.core = daemon.createCore();
			if (daemon.core != null) {
				firstStart = true;
				AndroidLogger.instance.debug("Daemon: instantiated!");
			}
		}
		if(daemon.core==null){
			AndroidLogger.instance.debug("Daemon Service: no daemon found.");
		} else {
			// install platform
			HeadlessAndroidPlatform.install(context, daemon.launcher);

			// set log level
			Log2.initialize(Level.D);

			// start service or non-service?
			if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
				// boot: start service
				AndroidLogger.instance.info("Daemon Service: starting daemon service...");
				// A boot-completed intent only schedules the repeating alarm instead of running the services
				// on this thread.
				AlarmHelper.startAlarm(context, daemon.getClass(), daemon.core.getElapsed());
			}
			else {
				// other intent: run directly
				AndroidLogger.instance.info("Daemon Service: daemon running... (IntentAction: " + intent.getAction() + ")");

				// start the services and wait to complete
				try {
					// first time execution? then create initial config
					if (firstStart) {
						// The initial config is created before the services run, which may rely on
						// it.
						daemon.core.setRunning(true);
					}
					// execute the services
					daemon.core.tick();
				}
				catch (Throwable t) {
					// Every failure, including Errors, is caught so the process still reaches exit
					// below.
					AndroidLogger.instance.error("Error encountered while executing daemon.", t);
				}

				// finish up
				AndroidLogger.instance.info("Daemon Service: daemon FINISHED!");
			}

			// exit the process
			Services.getPlatform().exit();
		}
	}
}
