/*
 * Callback told when a product view's action completes, through ProductViewActionListener.
 */
package com.elvovex.lib.store.product.editor;

public interface ProductListener {

	public void onComplete();
	
}
