package com.elvovex.lib.account;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

/**
 * Probing callback to determine the download speed which determines the size of the first chunk to
 * download.
 */
final class SpeedProbe implements Callback {

	final DownloadManager manager;
	final DownloadInfo info;
	
	SpeedProbe(DownloadManager manager, DownloadInfo info) {
		this.manager = manager;
		this.info = info;
		// The request starts in the constructor, so creating a probe is enough to begin the
		// download.
		manager.listener.requestPack(this);
	}
	
	@Override
	public void onSuccess(Object download) {
		onSpeed((Range) download);
	}
	
	@Override
	public void onProgress(float percentage) {
		// i don't care...
	}
	
	/**
	 * Was called to return the probe result about the data transfer speed.
	 */
	public void onSpeed(Range range) {
		// limit the range...
		if (Services.getScreen().getPlatform().getCategory() != PlatformCategory.DESKTOP) {
			// Off desktop the chunk size is capped at 128 KiB.
			if (range.getEnd() > 128 * 1024) {
				range = Range.of(range.getStart(), 128 * 1024);
			}
			if (range.getStart() > 100) {
				// Off desktop a start above zero makes chunks wait; e.g. start 100 × 3 active =
				// 300 per chunk.
				range = Range.of(100, range.getEnd());
			}
		}
		
		// start download now
		new ChunkDownloader(manager, range, 0, info);
	}
	
	@Override
	public void onError(TaskException e) {
		Log2.error("Error obtaining download speed.", e);
		// Retries every 5 s, with no limit on the number of attempts.
		RetrySpeedTask task = new RetrySpeedTask(this, 5000, info);
		Services.getScreen().schedule(task);
	}
	
}
