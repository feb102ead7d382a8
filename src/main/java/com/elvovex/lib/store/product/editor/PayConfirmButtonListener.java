/*
 * Confirm button handler that closes the pay view first. If the default product's remaining
 * balance covers the screen's cost, it pays at once; otherwise it opens the coin product list and
 * pays once that list accepts.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.daemon.Components;

class PayConfirmButtonListener extends ButtonAdapter2 {

	final PayWithCoinsScreen screen;
	final Components context;
	
	PayConfirmButtonListener(PayWithCoinsScreen screen, Components context) {
		this.screen = screen;
		this.context = context;
	}
	
	@Override
	public void onClick() {
		screen.view.close();
		// Example: remaining 30 with cost 50 loads the products; remaining 50 with cost 50 is not
		// less, so onPay runs directly.
		if (context.getDialogs().getStore().getRemaining(Product.defaultInfo) < screen.cost) {
			ProductLoader2.loadProductsWithTitle(context.getDialogs().getStore(), new PurchaseCoinsForwarder(this), null, Product.defaultInfo);
		} else {
			screen.listener.onPay();
		}
	}
	
}
