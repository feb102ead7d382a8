package com.elvovex.lib.boot.billing;

import com.elvovex.lib.a.task.TaskException;

/**
 * PurchaseObserver observes Purchase details. Purchases are provided in batches.
 */
public interface PurchaseObserver {
	
	// setup
	
	/**
	 * Is called once the cashier is ready for this observer.
	 */
	void onReady();
	
	/**
	 * Is called if the cashier failed to start. The observer is removed.
	 */
	void onCashierError(TaskException ex);
	
	// cycle
	
	/**
	 * Is called each time one (or more) purchases are updated.
	 */
	void onPurchase(Purchase... purchases);
	
	/**
	 * Is called if the full cycle is complete.
	 */
	void onComplete();
	
	/**
	 * Notifies that there is an error.
	 */
	void onError(TaskException ex);
	
}
