/*
 * Adds a store, fixed at construction, to AbstractCashier's observer handling; subclasses still
 * supply execute and stop.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;

/**
 * Cashier bound to a store.
 */
public abstract class RemoteCashier extends AbstractCashier implements CashierListener {

	private Store store;
	
	// -- life cycle ----------------------------------------------------------
	
	protected RemoteCashier(Store store) {
        this.store = store;
	}
	
	public final Store getStore() {
        return this.store;
	}

}
