/*
 * Wraps a finished DownloadInfo with an error so it can sit in the result queue; size, equality,
 * hash and text all come from the wrapped info.
 */
package com.elvovex.lib.account;

import com.elvovex.lib.a.task.TaskException;

/**
 * The download result including details like the original request.
 */
public final class DownloadResult {
	
	private DownloadInfo info;
	private TaskException error;
	
	DownloadResult(DownloadInfo info, TaskException error) {
		this.info = info;
		this.error = error;
	}
	
	/**
	 * Get number of bytes downloaded/downloading.
	 */
	public long getSize() {
		// Returns the info's full size, not its downloaded count, so progress sums count a
		// finished result as whole.
		return info.getSize();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean equals = false;
		if ((object != null) && (object instanceof DownloadResult)) {
			DownloadResult download = (DownloadResult) object;
			equals = info.equals(download.info);
		}
		return equals;
	}
	
	@Override
	public int hashCode() {
		return info.hashCode();
	}
	
	@Override
	public String toString() {
		return info.toString();
	}
	
}
