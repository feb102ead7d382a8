/*
 * Fans one cashier interface out over several child cashiers. Offer caches, resets and readiness
 * checks go to every child, while payments go only to the first child. Observers are kept here;
 * the first one added creates a single CompositeObserver and registers it with every child, and
 * that composite counts the children's ready or error reports before telling the local observers.
 * depth counts observers already told onReady, so later arrivals are told at once, and removing
 * the last observer detaches the composite from all children.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.ObjectList;
import java.util.ArrayList;
import java.util.List;

/**
 * Composite of cashiers. The first cashier handles the payment processing.
 */
public final class CompositeCashier implements CashierHandler {

	Object lock = new Object();
	ObjectList observers = new ObjectList(4);
	/**
	 * Shared child-side observer. It is null until the first observer is added, and null again
	 * after the last one leaves or startup fails.
	 */
	PurchaseObserver composite = null;
	int depth = 0;
	
	CashierHandler[] cashiers;

	public CompositeCashier(CashierHandler... cashiers) {
		this.cashiers = cashiers;
	}

	/** Hands the shared offer cache to every cashier, as handleRequest. */
	public void setOfferCache(OfferCache cache) {
		handleRequest(cache);
	}

	@Override
	public void handleRequest(OfferCache handler) {
		for (int i = 0; i < cashiers.length; i++) {
			cashiers[i].handleRequest(handler);
		}
	}

	@Override
	public void addObserver(PurchaseObserver observer) {
		boolean done = false;

		synchronized (lock) {
			if (observers.contains(observer)) throw new RuntimeException("Observer already installed.");

			// Startup has already finished, so the new observer is ready immediately.
			if (depth > 0) {
				depth++;
				observers.add(observer);
				observer.onReady();
			}
			else if (observers.size() > 0) {
				// Startup is still running, so this observer waits for the composite's onReady.
				observers.add(observer);
			}
			else {
				observers.add(observer);
				done = true;
			}
		}
		
		// install composite observer at each cashier
		if (done) {
			// Fresh counters for each startup, so reports from an earlier startup are not counted
			// again.
			final Object countLock = new Object();
			final int[] counts = new int[1];
			final List errors = new ArrayList(4);
			// The composite forwards purchase, complete and error events only to this first
			// observer.
			composite = new CompositeObserver(this, countLock, counts, errors, observer);
			for (int i = 0; i < cashiers.length; i++) cashiers[i].addObserver(composite);
		}
	}

	@Override
	public void processPayment(CashierCallback callback, String product, String serial) {
		// With no children, the callback receives an error instead of a payment call.
		if ((cashiers == null) || (cashiers.length == 0)) {
			callback.onError(new TaskException("Not cashier found."));
		}
		else {
			cashiers[0].processPayment(callback, product, serial);
		}
	}

	@Override
	public boolean isReady() {
		// Ready only when every child is ready; an empty array counts as ready.
		boolean ready = true;
		for (int i = 0; i < cashiers.length; i++) {
			if (!cashiers[i].isReady()) {
				ready = false;
				break;
			}
		}
		return ready;
	}

	@Override
	public void reset() {
		for (int i = 0; i < cashiers.length; i++) {
			cashiers[i].reset();
		}
	}

	@Override
	public void removeObserver(PurchaseObserver observer) {
		synchronized (lock) {
			if (!observers.contains(observer)) throw new RuntimeException("Observer was not installed (total " + observers.size() + " observers left).");
	
			observers.remove(observer);
			if (depth > 0) depth--;
			
			// close composite call-back
			if (observers.size() == 0) {
				// When the last observer leaves, the composite is detached from all
				// children.
				for (int i = 0; i < cashiers.length; i++) cashiers[i].removeObserver(composite);
				composite = null;
			}
		}
	}
	
}
