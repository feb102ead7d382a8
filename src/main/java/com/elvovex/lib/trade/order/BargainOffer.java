package com.elvovex.lib.trade.order;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Used to interact with the server for bargaining / negotiation.
 * 
 */
public interface BargainOffer extends RemoteBlockStore {
	
	/** 
	 * Asynchronously offers the given price.
	 */
	public void offer(Callback callback, long maxCount, long reduction, ProductInfo price, boolean
			rejectable);
	
}
