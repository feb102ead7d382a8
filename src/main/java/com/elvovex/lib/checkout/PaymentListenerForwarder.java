/*
 * Forwards the checkout view's completion and cancel events to the PaymentLauncher's current
 * PurchaseListener.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.boot.billing.Purchase;

class PaymentListenerForwarder implements CheckoutListener {

	final PaymentLauncher owner;
	
	
	PaymentListenerForwarder(PaymentLauncher owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onCompleted(Purchase purchase) {
		// launch sets the listener only after submit, so events that arrive before then are
		// dropped instead of failing.
		if (owner.listener != null) {
			owner.listener.onCompleted(purchase);
		}
	}

	@Override
	public void onCancel() {
		if (owner.listener != null) {
			owner.listener.onCancel();
		}
	}

}
