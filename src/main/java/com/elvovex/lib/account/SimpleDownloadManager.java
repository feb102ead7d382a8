/*
 * Makes the download manager usable outside its package: the class is public and final, and it
 * widens starting, removing and cancelling downloads to public while only calling the base
 * versions.
 */
package com.elvovex.lib.account;

import com.elvovex.lib.pack.cache.PackCache;

/**
 * Manages downloads of files.
 */
public final class SimpleDownloadManager extends DownloadManager {

	/**
	 * Creates a new instance.
	 */
	public SimpleDownloadManager(PackCache listener, DownloadListener executor) {
		super(listener, executor);
	}
	
	@Override
	public DownloadInfo startDownload(Account source) {
		return super.startDownload(source);
	}
	
	@Override
	public void removeDownload(DownloadInfo download) {
		super.removeDownload(download);
	}
	
	@Override
	public void cancelAll() {
		super.cancelAll();
	}
	
}
