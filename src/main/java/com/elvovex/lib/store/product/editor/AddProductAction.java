/*
 * Opens the product type chooser on the account's cash service; the AddProductCallback it passes
 * reloads the owning product list afterwards.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class AddProductAction implements ActionCallback {

	final ProductListRefresh parent;

	AddProductAction(ProductListRefresh parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		ProductDialog.showTypeChooser(new AddProductCallback(this), parent.account.getConnection().getCashService());
	}

}
