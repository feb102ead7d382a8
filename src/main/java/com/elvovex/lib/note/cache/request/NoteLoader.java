package com.elvovex.lib.note.cache.request;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.session.data.FileKey;

/**
 * Loads the note entries.
 */
public interface NoteLoader extends RemoteBlockStore {

	/**
	 * Requests the next chunk of note information.
	 */
	public void requestNotes(Callback callback, long skip, long max, Member site, FileKey after, boolean allowStale);
	
}
