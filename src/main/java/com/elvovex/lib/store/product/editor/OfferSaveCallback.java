/*
 * When the bargain editor reports an offer, reloads the owning product panel with the same
 * account; the offer passed in is not read.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;

class OfferSaveCallback implements BargainPurchaseHandler {

	final EditOfferAction parent;
	
	OfferSaveCallback(EditOfferAction parent) {
		this.parent = parent;
	}

	@Override
	public void onPurchase(Product2 product) {
		// refresh offers
		parent.parent.owner.update(parent.parent.account);
	}

}
