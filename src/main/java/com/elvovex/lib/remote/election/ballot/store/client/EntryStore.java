package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.service.news.key.SuidKey;

/**
 * Block store interface implemented by the "entry" store.
 */
public interface EntryStore extends RemoteBlockStore {
		
	/**
	 * Requests the entries from start to end for the given keys. The resulting list is delivered to the callback.
	 */
	public void putEntry(Callback callback, long start, long end, Key cycleId, SuidKey id);
	
	
	/**
	 * Requests a count for the given keys. The count is delivered to the callback as a Long.
	 */
	public void removeEntry(Callback callback, Key cycleId, SuidKey id);
}
