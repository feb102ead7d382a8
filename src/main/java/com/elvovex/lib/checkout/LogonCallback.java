/*
 * Waits for logon before a receipt query. enter runs once the logon page is entered and asks the
 * controller to query receipts for the identity now logged on. leave ends the wait by reporting
 * success with no result.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.avatar.StateListener;

class LogonCallback implements StateListener {

	final PurchaseController controller;
	final Callback callback;
	
	
	LogonCallback(PurchaseController controller, Callback callback) {
		this.controller = controller;
		this.callback = callback;
	}
	
	
	// StateListener //
	
	@Override
	public void enter() {
		controller.completePurchase(callback, controller.context.getConnection().getSession().getIdentity());
	}

	@Override
	public void leave() {
		callback.onSuccess(null);
	}
}
