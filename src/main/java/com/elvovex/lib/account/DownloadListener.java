package com.elvovex.lib.account;

/**
 * Listener for downloads.
 */
public interface DownloadListener {
	
	/**
	 * Called once per download when it finishes, fails or gives up. The download is then left to
	 * the receiver.
	 */
	public void onDownloaded(DownloadInfo download);

}
