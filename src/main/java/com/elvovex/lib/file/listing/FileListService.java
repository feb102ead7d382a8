package com.elvovex.lib.file.listing;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Service interface for listing files on a repository.
 * 
 */
public interface FileListService extends RemoteBlockStore {
	
	/**
	 * Lists the files under the given entry.
	 * 
	 * @param callback is the result callback.
	 */
	public void listFiles(Callback callback, PackEntry entry);

	/**
	 * Requests the directory count under the given entry.
	 * 
	 * @param callback is the result callback.
	 */
	public void listDirectories(Callback callback, PackEntry entry);
	
}
