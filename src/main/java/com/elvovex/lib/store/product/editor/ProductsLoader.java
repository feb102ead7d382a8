/*
 * Action holding a refresh target and one product. When run, it starts a single bargain purchase
 * of that product through the account connection's cash service. The purchase reports to a
 * ProductsLoadListener that refreshes the list.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;
import com.elvovex.lib.inventory.Product;

class ProductsLoader implements ActionCallback {
		
	final ProductListRefresh refresh;
	final Product product;
	
	ProductsLoader(ProductListRefresh refresh, Product product) {
		this.refresh = refresh;
		this.product = product;
	}
	
	@Override
	public void run() {
		// bargain store to purchase item
		BargainPurchase.purchaseOnce(new ProductsLoadListener(this), refresh.account.getConnection().getCashService(), product);
	}	
	
}
