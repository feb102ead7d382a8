/*
 * Button action tied to one invention: a click passes that invention to the ProductSelectListener.
 * ProductListView creates one for each invention button.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Invention;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ProductClickHandler extends ButtonAdapter2 {
	
	final ProductListView owner;
	final ProductSelectListener listener;
	final Invention product;
	
	ProductClickHandler(ProductListView owner, ProductSelectListener listener, Invention product) {
		this.owner = owner;
		this.listener = listener;
		this.product = product;
	}

	@Override
	public void onClick() {
		listener.onProductSelected(product);
	}

}
