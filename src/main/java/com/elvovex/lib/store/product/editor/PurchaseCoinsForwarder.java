/*
 * When the coin list is accepted, resumes the payment by calling the pay screen's listener.
 */
package com.elvovex.lib.store.product.editor;

class PurchaseCoinsForwarder implements PurchaseCoinsCallback {

	final PayConfirmButtonListener owner;
	
	PurchaseCoinsForwarder(PayConfirmButtonListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAccept() {
		owner.screen.listener.onPay();
	}
	
}
