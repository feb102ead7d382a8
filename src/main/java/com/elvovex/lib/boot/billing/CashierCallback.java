/*
 * Receives the outcome of one payment request: a purchase, completion, or an error.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.a.task.TaskException;

/**
 * Callback for purchase processing.
 */
public interface CashierCallback {

	void onPurchase(Purchase purchase);
	void onComplete();
	void onError(TaskException exception);

}
