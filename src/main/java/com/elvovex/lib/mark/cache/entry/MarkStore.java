package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.award.Token;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Defines an interface to a mark loader.
 * @see MarkStoreImpl
 */
public interface MarkStore extends RemoteBlockStore {

	/**
	 * Loads the asset of one token, with its picture, and hands it to the callback.
	 */
	public void add(Callback callback, Token mark);
	
}
