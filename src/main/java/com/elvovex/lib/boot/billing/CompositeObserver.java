package com.elvovex.lib.boot.billing;

import com.elvovex.lib.a.task.TaskException;
import java.util.ArrayList;
import java.util.List;

/**
 * Composite of observer.
 */
class CompositeObserver implements PurchaseObserver {
	
	/**
	 * Updates the cashier's lock, observers, depth and composite fields directly.
	 */
	final CompositeCashier cashier;
	
	final Object countLock;
	/**
	 * An array is used so all instances sharing it see the same counter.
	 */
	final int[] counts; // one element representing an int
	final List errors;
	final PurchaseObserver observer;
	
	CompositeObserver(CompositeCashier cashier, Object countLock, int[] counts, List errors, PurchaseObserver observer) {
		this.cashier = cashier;
		
		this.countLock = countLock;
		this.counts = counts;
		this.errors = errors;
		this.observer = observer;
	}

	/**
	 * Notifies the observers once all cashiers have reported ready or error.
	 */
	private void complete() {
		// if complete, install all persistent observers or report error
		boolean done;
		synchronized (countLock) {
			// Done once each child cashier has reported, either ready or error, e.g. 3 of 3.
			done = (counts[0] == cashier.cashiers.length);
			if (done) {
				// move past the total so completion runs only once
				counts[0]++;
			}
		}
			
		// ready or error
		if (done) {
			// All children must succeed; a single error fails the composite.
			if (errors.size() == 0) {
				// all good, notify all observers
				synchronized (cashier.lock) {
					cashier.depth = cashier.depth + cashier.observers.size();
					for (int i = 0; i < cashier.observers.size(); i++) {
						((PurchaseObserver) cashier.observers.get(i)).onReady();
					}
				}
			}
			else {
				// error, notify all observers and remove
				synchronized (cashier.lock) {
					List list = new ArrayList(cashier.observers.size());
					for (int i = 0; i < cashier.observers.size(); i++) {
						list.add(cashier.observers.get(i));
					}
					cashier.observers.clear();
					cashier.composite = null;
					for (int i = 0; i < list.size(); i++) {
						// One error is passed through as is; several are wrapped together.
						if (errors.size() == 1) {
							((PurchaseObserver) list.get(i)).onCashierError((TaskException) errors.get(0));
						}
						else {
							((PurchaseObserver) list.get(i)).onCashierError(TaskException.wrapAll((Throwable[]) errors.toArray(new TaskException[errors.size()])));
						}
					}
				}
			}
		}
	}
	
	@Override
	public void onReady() {
		synchronized (countLock) {
			// Each child reports exactly once through onReady or onCashierError.
			counts[0]++;
		}
		complete();
	}
	
	@Override
	public void onCashierError(TaskException ex) {
		synchronized (countLock) {
			counts[0]++;
			errors.add(ex);
		}
		complete();
	}
	
	@Override
	public void onPurchase(Purchase... purchases) {
		// Events are forwarded only to the observer given at creation.
		observer.onPurchase(purchases);
	}
	
	@Override
	public void onComplete() {
		observer.onComplete();
	}
	
	@Override
	public void onError(TaskException ex) {
		observer.onError(ex);
	}

}
