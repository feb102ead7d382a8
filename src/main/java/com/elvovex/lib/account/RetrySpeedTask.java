package com.elvovex.lib.account;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Download retry speed task to query the download speed again.
 */
class RetrySpeedTask extends DelayedTask {

	final SpeedProbe probe;
	final DownloadInfo info;
	
	RetrySpeedTask(SpeedProbe probe, long delay, DownloadInfo info) {
		super(delay);
		this.probe = probe;
		this.info = info;
	}

	@Override
	public void run() {
		// query the speed again
		new SpeedProbe(probe.manager, info);
	}

}
