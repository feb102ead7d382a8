package com.elvovex.lib.account;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Download retry task returning us back into the downloading.
 */
class RetryTask extends DelayedTask {

	final ChunkDownloader owner;
	final DownloadInfo info;
	
	RetryTask(ChunkDownloader owner, long delay, DownloadInfo info) {
		super(delay);
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void run() {
		// download chunk again...
		new ChunkDownloader(owner.manager, owner.range, owner.offset, owner.failureStart, info);
	}

}
