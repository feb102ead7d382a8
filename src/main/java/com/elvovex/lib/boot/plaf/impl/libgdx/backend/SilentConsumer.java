/*
 * Consumes one restored purchase on its own thread during GoogleCashier.reset without reporting
 * back to anyone. Success and failure are only logged, since reset has already reported the
 * purchase through notifyPurchase.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.log.Log2;

class SilentConsumer extends Thread {
	
	final GoogleCashier cashier;
	final String token;
	final Purchase purchase;
	
	SilentConsumer(GoogleCashier cashier, String token, Purchase purchase) {
		this.cashier = cashier;
		this.token = token;
		this.purchase = purchase;
	}

	@Override
	public void run() {
		try {
			// Same consume call as PurchaseConsumer, with billing API version 3, the package name
			// and the purchase token.
			int code = cashier.service.consumePurchase(3, cashier.getActivity().getPackageName(), token);
			if (code == 0) {
				Log2.debug("AndroidCashierGoogle: consumption of purchase with resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\") SUCCESSFULLY executed.");
			} else {
				// A code outside 0..8 throws on this lookup and is logged by the catch below.
				Log2.error("AndroidCashierGoogle: FAILED to consume resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\") /w error " + GoogleCashier.responseCodes[code] + ".");
				// Do nothing further by choice (silent operation!).
			}
		} catch (Exception e) {
			Log2.warn("AndroidCashierGoogle: FAILED to consume resource identifier \"" + purchase.getProductId() + "\" (ID for store: \"" + purchase.getOrderId() + "\").", e);
			// Do nothing further by choice (silent operation!).
		}
	}
	
}
