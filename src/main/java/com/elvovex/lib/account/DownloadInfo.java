package com.elvovex.lib.account;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.a.task.TaskException;

/**
 * Information related to a download.
 */
public final class DownloadInfo {
	
	private Account source;
	private Handle file;
	private long downloaded; // bytes downloaded
	private TaskException error;
	
	/**
	 * Creates a new download information.
	 */
	static DownloadInfo create(Account file) {
		DownloadInfo download = new DownloadInfo();
		download.source = file;
		
		// create download file
		download.file = Services.getCatalog().open("download");
		download.downloaded = 0;
		download.error = null;
		return download;
	}

	public Account getSource() {
		return source;
	}

	/**
	 * Returns the file handle or null if the file was deleted.
	 */
	public Handle getFile() {
		return file;
	}
	
	/**
	 * Delete file.
	 */
	void deleteFile() {
		// Safe to call repeatedly: after the first call the handle is null, and getFile then
		// reports it as deleted.
		if (file != null) {
			try {
				file.delete();
			} catch (TaskException e) {
				Log2.debug("Error deleting download file.", e);
			}
			file = null;
		}
	}
	
	public boolean isComplete() {
		// Complete means exactly the expected byte count. A download that stops short is never
		// complete.
		return getDownloaded() == getSize();
	}

	public long getSize() {
		// The expected size is taken from the source's getTimestamp value.
		return source.getTimestamp();
	}
	
	public long getDownloaded() {
		return downloaded;
	}
	
	/**
	 * Set the size of downloaded bytes.
	 */
	void setDownloaded(long downloaded) {
		// check size
		if (downloaded < 0 || downloaded > getSize()) {
			// Keeps the count within 0..size, so isComplete is reached exactly and is never
			// passed.
			throw new RuntimeException("Invalid download size: " + downloaded);
		}

		// we seem to be fine
		this.downloaded = downloaded;
	}
	
	/**
	 * Does this download have any error?
	 */
	public boolean hasError() {
		return getError() != null;
	}
	
	/**
	 * Get error or null if there is no error.
	 */
	public TaskException getError() {
		return error;
	}
	
	void setError(TaskException error) {
		this.error = error;
	}
	
	@Override
	public boolean equals(Object object) {
		boolean equals = false;
		// Identity is the source account alone. Two infos for one account are equal, whatever
		// their progress.
		if ((object != null) && (object instanceof DownloadInfo)) {
			DownloadInfo download = (DownloadInfo) object;
			equals = source.equals(download.source);
		}
		return equals;
	}
	
	@Override
	public int hashCode() {
		return source.hashCode();
	}
	
	@Override
	public String toString() {
		return source.toString();
	}
	
}
