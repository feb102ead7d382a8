/*
 * After a product is added, reloads the owning panel with the same account; the product argument
 * itself is not read.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;

class AddProductCallback implements ProductCallback {

	final AddProductAction parent;
	
	AddProductCallback(AddProductAction parent) {
		this.parent = parent;
	}

	@Override
	public void onProductSelected(Product product) {
		// refresh product list
		parent.parent.owner.update(parent.parent.account);
	}

}
