/*
 * Adapts a single-purchase task callback to a CashierCallback sink: a non-null Purchase goes to
 * onPurchase, a null result ends the request through onComplete, and errors go to onError.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.billing.CashierCallback;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class ItemCallback implements Callback {

	final PageService outer;
	final CashierCallback sink;
	
	ItemCallback(PageService outer, CashierCallback sink) {
		this.outer = outer;
		this.sink = sink;
	}

	@Override
	public void onSuccess(Object result) {
		// The cast expects the loader to report a Purchase or null, and any other result type
		// throws ClassCastException here.
		deliver((Purchase)result);
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	public void deliver(Purchase purchase) {
		if (purchase != null) {
			sink.onPurchase(purchase);
		} else {
			sink.onComplete();
		}
	}

	@Override
	public void onError(TaskException t) {
		sink.onError(t);
	}

}
