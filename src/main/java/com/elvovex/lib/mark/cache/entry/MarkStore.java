package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Defines an interface to a mark loader.
 * @see MarkStoreImpl
 */
public interface MarkStore extends RemoteBlockStore {

	
}
