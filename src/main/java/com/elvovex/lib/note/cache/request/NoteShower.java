package com.elvovex.lib.note.cache.request;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.session.data.PageRange;

/**
 * The handler that takes the shown calls.
 */
public interface NoteShower extends RemoteBlockStore {
	
	/**
	 * Requests the shown state (the group with the current note) of the given range.
	 */
	public void send(Callback callback, PageRange range);
	
}
