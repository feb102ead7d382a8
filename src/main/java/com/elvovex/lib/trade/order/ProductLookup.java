package com.elvovex.lib.trade.order;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Used to interact with the server for product info and pricing.
 * 
 */
public interface ProductLookup extends RemoteBlockStore {
	
	/** Looks up the product for the given product string. */
	public void findProduct(Callback callback, String product);
	
}
