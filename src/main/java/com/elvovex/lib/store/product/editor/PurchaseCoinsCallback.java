/*
 * Single-method callback passed to ProductLoader2.loadProductsWithTitle by the Confirm button.
 */
package com.elvovex.lib.store.product.editor;

public interface PurchaseCoinsCallback {

	public void onAccept();
	
}
