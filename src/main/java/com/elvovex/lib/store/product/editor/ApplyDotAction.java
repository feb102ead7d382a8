/*
 * Reacts to a pay confirmation by showing a progress text and passing Product.defaultInfo, the
 * stored amount and the product's item to the store's grantProduct call.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;

class ApplyDotAction implements PayConfirmListener {

	final ProductPurchaseHandler owner;
	
	final long amount;
	final Product2 product;
	
	ApplyDotAction(final ProductPurchaseHandler owner, final long amount, final Product2 product) {
		this.owner = owner;
		
		this.amount = amount;
		this.product = product;
	}
	
	@Override
	public void onConfirm() {
		TextField progress = Ui.createTextWith(Messages.translate("applyingDOT[i18n]: applying..."));
		// The callback receives this action and the progress text so it can close the text and
		// reach owner.screen.listener when the store finishes.
		owner.screen.client.getDialogs().getStore().grantProduct(new ApplyDotCallback(this, progress), Product.defaultInfo, amount, product.getItem());
	}
	
}
