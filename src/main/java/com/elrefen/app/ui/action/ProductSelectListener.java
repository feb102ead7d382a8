/*
 * Callback that receives the invention picked in the product list.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Invention;

public interface ProductSelectListener {

	public void onProductSelected(Invention product);
	
}
