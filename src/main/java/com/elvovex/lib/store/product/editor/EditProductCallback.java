/*
 * Reloads the owning product panel with the same account after an edit; the product passed in is
 * not read.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;

class EditProductCallback implements ProductCallback {

	final EditProductAction parent;
	
	EditProductCallback(EditProductAction parent) {
		this.parent = parent;
	}

	@Override
	public void onProductSelected(Product product) {
		// refresh product list
		parent.parent.owner.update(parent.parent.account);
	}

}
