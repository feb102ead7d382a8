/*
 * Receives the server's answer to a sale query sent by PurchaseController.queuePurchase and turns
 * it into a shown payment form. On success the answer is split into the pay page and the available
 * receipts. The controller's sale is checked to still exist, and then PaymentLauncher starts with
 * an ArticleResultListener that reports the buyer's outcome to the stored callback. Errors go
 * straight to that callback.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.page.PageInfo;

class ArticleCallback extends ThreadedCallback {

	final PurchaseController controller;
	final String sku;
	final Member user;
	final String message;
	final Callback callback;

	
	ArticleCallback(PurchaseController controller, String sku, Member user, String message, Callback callback) {
		this.controller = controller;
		this.sku = sku;
		this.user = user;
		this.message = message;
		this.callback = callback;
	}
	
	
	// ThreadedCallback //
	
	@Override
	public void doSuccess(final Object data) {
		// The data must be a Pair holding a PageInfo first and a Receipt[] second; any other type
		// fails with a ClassCastException here or in onArticles.
		onArticles((Pair) data);
	}

	
	@Override
	public void doError(TaskException te) {
		Log2.debug("Error obtaining article for sale.", te);
		callback.onError(te);
	}


	/**
	 * Progress is ignored, so only the final result or error reaches the callback.
	 */
	@Override
	public void doProgress(float progress) {
	}
	

	// Callbacks //
	
	public void onArticles(Pair data) {
		// get pay page and available receipts
		PageInfo payPageInfo = (PageInfo) data.getFirst();
		Receipt[] availableReceipts = (Receipt[]) data.getSecond();
		
		// get and check sale:
		if ((controller.context == null) || (controller.context.getConnection() == null) || (controller.context.getConnection().getSale() == null)) {
			// The connection can be gone by the time the answer arrives, so each link is checked
			// before use, and the payment is abandoned with an error instead of a
			// NullPointerException.
			callback.onError(new TaskException("CannotCompletePaymentNetworkDisposedETC[i18n]: Cannot complete the payment. Network already disposed."));
		} else {
			// payment is to be configured and executed.
			PaymentLauncher.launch(controller.context.getConnection().getSale(), sku, user, message, payPageInfo, availableReceipts, new ArticleResultListener(this));
		}
	}

}
