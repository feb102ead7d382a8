/*
 * Receives the item list from a product transfer and copies it into a Product2 array. It adds each
 * item's source offer to the inventory catalog, then hands that same array to the caller's
 * callback as its success result. Errors pass through unchanged.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class ProductItemsCallback implements Callback {
	final InventoryExtern inventory;
	final Callback listener;
	
	ProductItemsCallback(InventoryExtern inventory, Callback listener) {
		this.inventory = inventory;
		this.listener = listener;
	}
	
	@Override 
	public void onSuccess(Object result) {
		onItems((KeyedList) result);
	}

	@Override
	public void onProgress(float progress) {
	}
	
	public void onItems(KeyedList listenerItems) {
		Product2[] products = new Product2[(int)listenerItems.size()];
		for(int i=0; i<listenerItems.size(); i++) {
			products[i] = (Product2)listenerItems.get(i);
		}
		
		// add to potential catalog
		for(int i=0; i<products.length; i++) {
		    // There is no null check here, so every item must be a non-null Product2.
		    Offer offer = products[i].getSource();
			inventory.getCatalog().add(offer);
		}
		
		// send back the event as is
		listener.onSuccess(products);
	}
	
	@Override
	public void onError(TaskException e) {
		listener.onError(e);
	}
}
