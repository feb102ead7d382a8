package com.elvovex.lib.boot.billing;

/**
 * Cashier handler.
 */
public interface CashierListener extends CashierHandler {
	
}
