/*
 * Runs when the success dialog is acknowledged and passes the completed Purchase to the listener
 * of the PaymentForm reached through the callback chain.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.common.ui.OnceCallback;
import com.elvovex.lib.boot.billing.Purchase;

class PurchaseCompletedAction extends OnceCallback
{

	PurchaseCompletedAction(final PurchaseCallback parent, final Purchase purchase)
	{
		this.parent = parent;
		this.purchase = purchase;
	}
	
	final PurchaseCallback parent;
	final Purchase purchase;
	
	@Override
	public void run() {
		parent.parent.owner.parent.listener.onCompleted(purchase);
	}
	
}
