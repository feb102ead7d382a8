/*
 * Single-method callback handed to ProductDialog to receive a Product.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;

public interface ProductCallback {

	public void onProductSelected(Product product); 

}
