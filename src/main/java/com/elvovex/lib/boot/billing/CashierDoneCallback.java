package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import java.util.ArrayList;
import java.util.List;

/**
 * Listener helping to notify when all async execution for Cashier start is done.
 */
class CashierDoneCallback implements Listener {
	
	/**
	 * Shares the cashier's lock, observers and depth.
	 */
	final AbstractCashier cashier;
	
	CashierDoneCallback(AbstractCashier cashier) {
		this.cashier = cashier;
	}
	
	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onDone() {
		synchronized (cashier.lock) {
			// all good, notify all observers
			cashier.depth = cashier.depth + cashier.observers.size();
			for (int i = 0; i < cashier.observers.size(); i++) {
				((PurchaseObserver) cashier.observers.get(i)).onReady();
			}
		}
	}

	@Override
	public void onError(TaskException ex) {
		synchronized (cashier.lock) {
			// error, notify all observers and remove
			List list = new ArrayList(cashier.observers.size());
			for (int i = 0; i < cashier.observers.size(); i++) {
				list.add(cashier.observers.get(i));
			}
			cashier.observers.clear();
			for (int i = 0; i < list.size(); i++) {
				((PurchaseObserver) list.get(i)).onCashierError(ex);
			}
		}
	}
	
}
