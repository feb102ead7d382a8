/*
 * Passes a product chosen in the editor on to the dialog's callback. When no callback has been
 * set, the choice is dropped.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;

class DialogProductListener implements ProductSelectionListener {

	final ProductDialog dialog;
	
	DialogProductListener(ProductDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onProductChosen(Product product) {
		if (dialog.listener != null) {
			dialog.listener.onProductSelected(product);
		}
	}
	
}
