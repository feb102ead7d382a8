/*
 * Bridges PayListener to PayConfirmListener, skipping the call when the dialog has no listener
 * yet.
 */
package com.elvovex.lib.store.product.editor;

class PayWithCoinsForwarder implements PayListener {

	final PayWithCoinsDialog target;
	
	PayWithCoinsForwarder(PayWithCoinsDialog target) {
		this.target = target;
	}
	
	@Override
	public void onPay() {
		if (target.listener != null) {
			target.listener.onConfirm();
		}
	}
	
}
