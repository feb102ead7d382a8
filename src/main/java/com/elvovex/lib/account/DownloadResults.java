/*
 * Queues finished downloads in arrival order and adds them to progress sums together with the
 * manager's running downloads; adding one also removes it from the manager, which deletes its
 * file.
 */
package com.elvovex.lib.account;

import com.elvovex.lib.a.task.TaskException;
import java.util.ArrayList;
import java.util.List;

/**
 * Download results.
 */
public final class DownloadResults {

	/**
	 * Guards the result list; add and both byte sums take this lock before the manager's own, so
	 * the two locks are always taken in the same order.
	 */
	private final Object lock = new Object();
	private DownloadManager manager;
	private List results; // List<DownloadResult>
	
	DownloadResults(DownloadManager manager) {
		this.manager = manager;
		results = new ArrayList(16);
	}
	
	public DownloadResult take() {
		synchronized (lock) {
			if (results.size() > 0) {
				return (DownloadResult) results.remove(0);
			} else {
				return null;
			}
		}
	}
	
	public void clear() {
		while (take() != null) {
			// keep discarding results...
		}
	}
	
	public void add(DownloadInfo download) {
		add(download, null);
	}
	
	public void add(DownloadInfo download, TaskException error) {
		// only failed or completed downloads are accepted
		if (!download.hasError()) {
			if (!download.isComplete()) {
				// Acceptance is judged by the info's own error state and completeness, not by the
				// error argument.
				throw new RuntimeException("Download is still in progress and can thus not be placed into results!");				
			}
		}
		synchronized (lock) {
			results.add(new DownloadResult(download, error));
			manager.removeDownload(download);
		}
	}
	
	public long getDownloadedBytes() {
		synchronized (lock) {
			// get result bytes
			long downloaded = 0;
			for (int i = 0; i < results.size(); i++) {
				// With one 1000-byte result and a running download at 300 of 2000 bytes, this
				// returns 1300 against a total of 3000.
				downloaded += ((DownloadResult) results.get(i)).getSize();
			}
			
			// add bytes of the running downloads
			return manager.getDownloadedBytes() + downloaded;
		}
	}

	public long getTotalBytes() {
		synchronized (lock) {
			// get result bytes
			long total = 0;
			for (int i = 0; i < results.size(); i++) {
				total += ((DownloadResult) results.get(i)).getSize();
			}
			
			// add bytes of the running downloads
			return manager.getTotalBytes() + total;
		}
	}

	
}
