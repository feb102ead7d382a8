package com.elvovex.lib.account;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.boot.handle.ByteWriter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;

/**
 * Downloads files in chunks. We append the file as they come in.
 */
final class ChunkDownloader implements Callback {

	final DownloadManager manager;
	final DownloadInfo info;
	Range range;
	long offset;
	long failureStart;
	
	ChunkDownloader(DownloadManager manager, Range range, long offset, DownloadInfo info) {
		// Long.MIN_VALUE means no failure has been recorded yet.
		this(manager, range, offset, Long.MIN_VALUE, info);
	}
	
	ChunkDownloader(DownloadManager manager, Range range, long offset, long failureStart, DownloadInfo info) {
		// copy variables
		this.manager = manager;
		this.info = info;
		this.range = range;
		this.offset = offset;
		this.failureStart = failureStart;
		
		// download chunk
		long size = range.getEnd();
		// Clamps the last chunk to what remains. For example, size 1000, offset 900 and chunk 256
		// gives a request of 100.
		if (offset + size > info.getSize()) {
			size = info.getSize() - offset;
		}
		// Nothing left to fetch, so the listener is told the download is done.
		if (size == 0) {
			// done downloading...
			DownloadListener executor = manager.executor;
			if (executor != null) {
				executor.onDownloaded(info);
			}
		} else {
			Account source = info.getSource();
			// A zero start fetches at once. Otherwise each chunk waits start × active downloads,
			// so many downloads space out their requests.
			if (range.getStart() == 0) {
				manager.listener.requestPictWithSize(this, source.getUser(), source.getRealm(), offset, size);
			} else {
				ChunkTask task = new ChunkTask(this, range.getStart() * manager.getActiveCount(), manager, this, source, offset, size);
				Services.getScreen().schedule(task, Priority.MIN);
			}
		}
	}

	@Override
	public void onSuccess(Object download) {
		append((byte[]) download);
	}
	
	@Override
	public void onProgress(float percentage) {
		// i don't care...
	}
	
	public void append(byte[] data) {
		// check whether we still have the file...
		Handle file = info.getFile();
		// A null file means the download was removed. The chain ends without calling the listener.
		if (file != null) {
			try {
				ByteWriter writer = file.openWriter(true);
				try {
					writer.write3(data);
				} finally {
					writer.close();
				}
				
				// update download byte size
				info.setDownloaded(offset + data.length);

				// download the next chunk
				new ChunkDownloader(manager, range, offset + data.length, info);
			} catch (TaskException e) {
				info.setError(e);
				Log2.debug("Error appending to file.", e);

				// continue with next...
				DownloadListener executor = manager.executor;
				if (executor != null) {
					executor.onDownloaded(info);
				}
			}
		}
	}

	@Override
	public void onError(TaskException e) {
		Log2.debug("Error during download of " + info.toString() + " at " + offset + "/" + info.getSize() + ".", e);

		// we only continue with download if we actually HAVE a file to append to
		// (it is deleted when the download is removed)
		Handle file = info.getFile();
		if (file != null) {
			// keep retrying until the failures have lasted for 15 minutes
			long now = Clock.now();
			// Only the first failure in a run sets the clock. Retries carry it forward, and
			// success resets it to the marker.
			if (failureStart == Long.MIN_VALUE) {
				failureStart = now;
			}
			// The limit is 900000 ms, 15 minutes. Each delay is 5 s + start×active×4 + 0–10 s
			// random, e.g. start 100 with 2 active gives 5800–15800 ms.
			if (now < failureStart + 900000L) {
				// reschedule
				RetryTask task = new RetryTask(this, 5000 + (range.getStart() * manager.getActiveCount() * 4) + MathUtil.randomInt(10000), info);
				Services.getScreen().schedule(task, Priority.MIN);
			} else {
				// continue with next...
				info.setError(e);
				Log2.debug("Error downloading file (failures took too long).", e);
				DownloadListener executor = manager.executor;
				if (executor != null) {
					executor.onDownloaded(info);
				}
			}
		}
	}

}
