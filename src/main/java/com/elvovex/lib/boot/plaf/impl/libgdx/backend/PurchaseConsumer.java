/*
 * Consumes one purchase on its own thread through the cashier's bound billing service and then
 * reports to the given callback. The callback gets onPurchase only after a successful consume. A
 * non-zero response code or any exception produces onError, or just an error log when the callback
 * is null. GoogleCashier.onActivityResult starts it for consumable offers.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.elvovex.lib.boot.billing.CashierCallback;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;

class PurchaseConsumer extends Thread {
	
	final GoogleCashier cashier;
	final String token;
	final Purchase purchase;
	final CashierCallback listener;
	
	PurchaseConsumer(GoogleCashier cashier, String token, Purchase purchase, CashierCallback listener) {
		this.cashier = cashier;
		this.token = token;
		this.purchase = purchase;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// Uses billing API version 3 and the activity's package name, like the other service
			// calls. The token identifies the purchase to consume.
			int code = cashier.service.consumePurchase(3, cashier.getActivity().getPackageName(), token);
			// Response code 0 means consumed. Only then is the purchase handed to the callback as
			// complete.
			if (code == 0) {
				Log2.debug("AndroidCashierGoogle: consumption of purchase with resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\") SUCCESSFULLY executed.");
				Log2.debug("AndroidCashierGoogle: purchase with resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\") SUCCESSFULLY completed.");
				
				// notify with consumed purchase...
				if (listener != null) {
					listener.onPurchase(purchase);
				} else {
					// no listener found!
					Log2.error("AndroidCashierGoogle: no listener registered to respond!");
				}
			} else {
				// A code outside 0..8 throws when indexing responseCodes and ends in the catch
				// branch below instead.
				Log2.error("AndroidCashierGoogle: FAILED to consume resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\") /w error " + GoogleCashier.responseCodes[code] + ".");

				// notify with consuming error...
				if (listener != null) {
					// The purchase is not delivered on failure, so the caller sees only the error.
					listener.onError(new TaskException("AndroidCashierGoogle: FAILED to consume resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\") /w error " + GoogleCashier.responseCodes[code] + "."));
				} else {
					// no listener found!
					Log2.error("AndroidCashierGoogle: no listener registered to respond!");
				}
			}
		} catch (Exception e) {
			// Also reached when the service is null because it was never bound or has
			// disconnected.
			Log2.warn("AndroidCashierGoogle: FAILED to consume resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\").", e);

			// notify with consuming error...
			if (listener != null) {
				listener.onError(new TaskException("FAILED to consume resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\").", e));
			} else {
				// no listener found!
				Log2.error("AndroidCashierGoogle: no listener registered to respond!");
			}
		}
	}
	
}
