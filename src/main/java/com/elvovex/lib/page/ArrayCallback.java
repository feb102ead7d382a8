/*
 * Adapts a task callback that yields an array of purchases to the owning PageService: a non-null
 * array goes to notifyPurchase, a null result to notifyComplete, and failures to notifyError.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class ArrayCallback implements Callback {

	final PageService outer;
	
	ArrayCallback(PageService outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(Object result) {
		deliverAll((Purchase[])result);
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	public void deliverAll(Purchase[] purchase) {
		if (purchase != null) {
			outer.notifyPurchase(purchase);
		} else {
			outer.notifyComplete();
		}
	}

	@Override
	public void onError(TaskException t) {
		outer.notifyError(t);
	}

}
