/*
 * Opens the product dialog for an existing product on the account's cash service, with an
 * EditProductCallback that reloads the owning product list once the dialog reports a product.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.ui.widget2.ActionCallback;

class EditProductAction implements ActionCallback {

	final Product product;

	final ProductListRefresh parent;

	EditProductAction(ProductListRefresh parent, Product product) {
		this.parent = parent;
		this.product = product;
	}

	@Override
	public void run() {
		ProductDialog.showDialog(new EditProductCallback(this), parent.account.getConnection().getCashService(), product);
	}

}
