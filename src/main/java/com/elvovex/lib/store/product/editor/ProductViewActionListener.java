/*
 * Bridges a product view's action events to its ProductListener, and does nothing while no
 * listener is set.
 */
package com.elvovex.lib.store.product.editor;

class ProductViewActionListener implements ProductActionListener {

	final ProductView productView;
	
	ProductViewActionListener(ProductView productView) {
		this.productView = productView;
	}

	@Override
	public void onAction() {
		if (productView.listener != null) {
			productView.listener.onComplete();
		}
	}
	
	
	
}
