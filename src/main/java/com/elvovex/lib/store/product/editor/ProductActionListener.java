/*
 * Callback a product view fires when its play action is entered.
 */
package com.elvovex.lib.store.product.editor;

public interface ProductActionListener {

	public void onAction();
	
}
