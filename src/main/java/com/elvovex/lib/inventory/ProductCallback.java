/*
 * Handles the cash service's lookup of a single product by name. A returned product has its source
 * offer added to the inventory catalog before the listener hears success. A null result becomes an
 * error naming the requested id, and service errors pass through unchanged.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class ProductCallback implements Callback {
	final InventoryExtern inventory;
	final Listener listener;
	final String productId;
	
	ProductCallback(InventoryExtern inventory, Listener listener, String productId) {
		this.inventory = inventory;
		this.listener = listener;
		this.productId = productId;
	}

	@Override
	public void onSuccess(Object result) {
		onProduct((Product2)result);
	}

	@Override
	public void onProgress(float progress) {
	}
	
	public void onProduct(Product2 product) {
		if (product != null) {
			// add to potential catalog
		    Offer offer = product.getSource();
		    
			inventory.getCatalog().add(offer);
			
			// success 
		    listener.onDone();
		} else {
			// specified product was not returned, so failure...
			listener.onError(new TaskException("Product not available: " + productId));
		}
	}
	
	@Override
	public void onError(TaskException e) {
		// if error, we just propagate it to the listener
		listener.onError(e);
	}
}
