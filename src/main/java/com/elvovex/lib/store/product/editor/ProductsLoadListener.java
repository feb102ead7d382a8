/*
 * After a bargain purchase reports back, it asks the loader's refresh owner to update again for
 * the same account.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;

class ProductsLoadListener implements BargainPurchaseHandler {
		
	final ProductsLoader loader;
	
	ProductsLoadListener(ProductsLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onPurchase(Product2 receipt) {
		loader.refresh.owner.update(loader.refresh.account);
	}
	
}
