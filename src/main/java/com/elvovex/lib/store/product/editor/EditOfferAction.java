/*
 * Opens the bargain editor for one offer of one product on the account's cash service. The
 * OfferSaveCallback it passes reloads the owning product list when onPurchase fires.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.ui.widget2.ActionCallback;

class EditOfferAction implements ActionCallback {

	final Product2 offer;
	final Product product;

	final ProductListRefresh parent;

	EditOfferAction(ProductListRefresh parent, Product2 offer, Product product) {
		this.parent = parent;
		this.offer = offer;
		this.product = product;
	}

	@Override
	public void run() {
		BargainPurchase.show(new OfferSaveCallback(this), parent.account.getConnection().getCashService(), offer, product);
	}

}
