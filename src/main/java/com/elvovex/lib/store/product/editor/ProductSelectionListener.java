/*
 * Notified with the product an editor window has finished applying.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;

public interface ProductSelectionListener {

	public void onProductChosen(Product product);

}
