package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.ObjectList;

/**
 * Support class for cashier implementations.
 */
public abstract class AbstractCashier implements CashierHandler {

	/**
	 * Guards observers and depth; CashierDoneCallback locks the same object.
	 */
	Object lock = new Object();
	ObjectList observers = new ObjectList(4);
	/**
	 * Counts observers that have received onReady; zero means the cashier is not started.
	 */
	int depth = 0;

	@Override
	public final void addObserver(PurchaseObserver observer) {
		boolean done = false;

		synchronized (lock) {
			// A duplicate observer throws instead of being added twice.
			if (observers.contains(observer)) throw new RuntimeException("Observer already installed.");

			if (depth > 0) {
				// Already running, so the new observer is marked ready at once, under the lock.
				depth++;
				observers.add(observer);
				observer.onReady();
			}
			else if (observers.size() > 0) {
				// Start is still pending; the observer gets onReady when CashierDoneCallback
				// finishes.
				observers.add(observer);
			}
			else {
				observers.add(observer);
				// The first observer triggers start, which runs outside the lock so a synchronous
				// callback can take it again.
				done = true;
			}
		}
		
		// start only for the first observer
		if (done) execute(new CashierDoneCallback(this));
	}

	@Override
	public final void removeObserver(PurchaseObserver observer) {
		synchronized (lock) {
			if (!observers.contains(observer)) throw new RuntimeException("Observer was not installed (total " + observers.size() + " observers left).");
	
			observers.remove(observer);
			// Only observers that got ready are counted, so removing one before start leaves depth
			// at zero.
			if (depth > 0) depth--;
			
			// stop when no observers remain
			if (observers.size() == 0) {
				stop();
			}
		}
	}
	
	// -- notifiers ---------------------------------------------------------
	
	public final void notifyPurchase(Purchase... purchase) {
		// Observers are called under the lock, so they must not block on other threads that need
		// it.
		synchronized (lock) {
			for (int i = 0; i < observers.size(); i++) {
				((PurchaseObserver) observers.get(i)).onPurchase(purchase);
			}
		}
	}
	
	public final void notifyComplete() {
		synchronized (lock) {
			for (int i = 0; i < observers.size(); i++) {
				((PurchaseObserver) observers.get(i)).onComplete();
			}
		}
	}
	
	public final void notifyError(TaskException ex) {
		synchronized (lock) {
			for (int i = 0; i < observers.size(); i++) {
				((PurchaseObserver) observers.get(i)).onError(ex);
			}
		}
	}

	// -- implement -----------------------------------------------------------
	
	protected abstract void execute(Listener handler);
	/**
	 * Called under the lock when the last observer is removed.
	 */
	protected abstract void stop();
	
}
