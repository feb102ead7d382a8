/*
 * Callback that BuyCoinsAction hands to the product loader; its accept handler has an empty body.
 */
package com.elvovex.lib.store.product.editor;

class BuyCoinsListener implements PurchaseCoinsCallback {
	
    final BuyCoinsAction owner;
	
    BuyCoinsListener(BuyCoinsAction owner) {
		this.owner = owner;
	}

    @Override
    public void onAccept() {
    }
}
