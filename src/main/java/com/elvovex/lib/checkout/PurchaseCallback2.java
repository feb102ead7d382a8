/*
 * Defers a sale query until logon. enter, run once the logon page is entered, sends the query for
 * the stored sku and message with the identity now logged on. leave reports success with no
 * result, so the caller stops waiting.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.avatar.StateListener;

class PurchaseCallback2 implements StateListener {

	final PurchaseController controller;
	final Callback callback;
	final String sku;
	final String message;
	
	
	PurchaseCallback2(PurchaseController controller, Callback callback, String sku, String message) {
		this.controller = controller;
		this.callback = callback;
		this.sku = sku;
		this.message = message;
	}
	
	
	// StateListener //
	
	@Override
	public void enter() {
		// The identity is read at enter rather than at construction, because no user was logged on
		// when the controller created this listener.
		controller.queuePurchase(callback, sku, controller.context.getConnection().getSession().getIdentity(), message);
	}

	@Override
	public void leave() {
		callback.onSuccess(null);
	}
}
