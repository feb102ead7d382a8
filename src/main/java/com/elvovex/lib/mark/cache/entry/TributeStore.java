package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Defines an interface to a tribute loader.
 * @see TributeStoreImpl
 */
public interface TributeStore extends RemoteBlockStore {

	
}
