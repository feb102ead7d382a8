/*
 * Holds one chunk request and issues it to the pack cache when the scheduler runs this delayed
 * task.
 */
package com.elvovex.lib.account;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Delayed chunk downloader task.
 */
class ChunkTask extends DelayedTask {

	final ChunkDownloader owner;
	final DownloadManager manager;
	final ChunkDownloader downloader;
	final Account account;
	final long offset;
	final long length;
	
	/**
	 * The delay comes from ChunkDownloader as range start times the manager's active count, so a
	 * start of 3 with 4 active downloads gives 12.
	 */
	ChunkTask(ChunkDownloader owner, long delay, DownloadManager manager, ChunkDownloader downloader, Account account, long offset, long length) {
		super(delay);
		this.owner = owner;
		this.manager = manager;
		this.downloader = downloader;
		this.account = account;
		this.offset = offset;
		this.length = length;
	}

	@Override
	public void run() {
		// download chunk now
		owner.manager.listener.requestPictWithSize(downloader, account.getUser(), account.getRealm(), offset, length);
	}

}
