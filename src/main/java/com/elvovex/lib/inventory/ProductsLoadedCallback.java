/*
 * Receives the product list from a cash service scan, adds the source offer of each non-null
 * product to the inventory catalog, then reports done. A scan error goes to the listener and
 * nothing is added.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class ProductsLoadedCallback implements Callback {
	final InventoryExtern inventory;
	final Listener listener;
	
	ProductsLoadedCallback(InventoryExtern inventory, Listener listener) {
		this.inventory = inventory;
		this.listener = listener;
	}
	
	@Override
	public void onSuccess(Object result) {
		onProducts((KeyedList)result);
	}

	@Override
	public void onProgress(float progress) {
	}
	
	public void onProducts(KeyedList listenerProducts) {
		for(int i=0; i<listenerProducts.size(); i++) {
			Product2 product = (Product2)listenerProducts.get(i);
			// Null entries are skipped, so a partial list still completes with done.
			if (product != null) {
				// add to potential catalog
			    Offer offer = product.getSource();
				inventory.getCatalog().add(offer);
			}
		}
		
		// success 
		listener.onDone();
	}
	
	@Override
	public void onError(TaskException e) {
		// if error, we just propagate it to the listener
		listener.onError(e);
	}
}
