/*
 * Handles the cash service's answer to opening a product id, then queries items for it. A null
 * answer for an id without the official prefix triggers one retry under that prefix through
 * RetryProductCallback. Any other answer, null included, goes straight to queryProductsFor.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class OfficialProductCallback implements Callback {
	final InventoryExtern inventory;
	final String productId;
	final Callback listener;
	final ProductInfo[] ids;
	
	OfficialProductCallback(InventoryExtern inventory, String productId, Callback listener, ProductInfo[] containers) {
		this.inventory = inventory;
		this.productId = productId;
		this.listener = listener;
		this.ids = containers;
	}
	
	@Override
	public void onSuccess(Object result) {
		onOfficialId((ProductInfo)result);
	}

	@Override
	public void onProgress(float progress) {
	}
	
	public void onOfficialId(ProductInfo info) {
		if (info == null && (productId.startsWith("official:#") == false)) {
			// try again
			String officialId = "official:#" + productId.substring(productId.indexOf('#')+1);
			inventory.getAccount().open(new RetryProductCallback(this), officialId);
		} else {
			// go through querying products (as if we knew the product to begin with)
			inventory.queryProductsFor(listener, info, ids);
		}
	}
	
	@Override
	public void onError(TaskException e) {
		listener.onError(e);
	}
}
