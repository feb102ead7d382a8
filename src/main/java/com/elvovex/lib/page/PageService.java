/*
 * Acts as a cashier backed by a PageLoader: reset reloads every purchase through an ArrayCallback
 * that reports back to this service, and processPayment loads one purchase for a path and offer
 * through an ItemCallback that reports straight to the caller's sink. isReady always returns true
 * and execute finishes at once.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.billing.AbstractCashier;
import com.elvovex.lib.boot.billing.CashierCallback;
import com.elvovex.lib.boot.billing.OfferCache;
import com.elvovex.lib.boot.schedule.Listener;

public final class PageService extends AbstractCashier {

	private PageLoader loader;
	
	public PageService(PageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void reset() {
		// simply reload all assets
		loader.load(new ArrayCallback(this));
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void processPayment(CashierCallback sink, String path, String offer) {
		// load the purchase...
		loader.loadFor(new ItemCallback(this, sink), path, offer);
	}

	@Override
	protected void stop() {
		// do nothing
	}

	@Override
	protected void execute(Listener callback) {
		callback.onDone();
	}

	@Override
	public void handleRequest(OfferCache offerCache) {
		// ignore
	}


}
