package com.elvovex.lib.note.cache.request;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * The handler that takes the shown calls.
 */
public interface NoteShower extends RemoteBlockStore {
	
}
