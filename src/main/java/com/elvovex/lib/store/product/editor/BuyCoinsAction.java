/*
 * Handles a click on the coin page's buy button by loading store products through ProductLoader2
 * for the default product info, with a BuyCoinsListener bound to this action receiving the
 * outcome.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class BuyCoinsAction extends ButtonAdapter2 {
	
    final CoinPurchasePageImpl owner;
    final Components info;

    BuyCoinsAction(CoinPurchasePageImpl owner, Components info) {
    	this.owner = owner;
    	this.info = info;
    }

	@Override
	public void onClick() {
		ProductLoader2.loadProductsWithTitle(
			this.info.getDialogs().getStore(), 
			new BuyCoinsListener(this), 
			null, 
			Product.defaultInfo
		);
	}

}
