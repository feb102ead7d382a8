/*
 * Receives the answer to the retried official-id lookup and queries items with it, null or not. It
 * uses the listener and containers of the parent OfficialProductCallback, so no further retry
 * happens. Errors reach that listener.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class RetryProductCallback implements Callback {
	final OfficialProductCallback parent;
	
	RetryProductCallback(OfficialProductCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSuccess(Object result) {
		onRetry((ProductInfo)result);
	}

	@Override
	public void onProgress(float progress) {
	}
	
	public void onRetry(ProductInfo info) {
		// query with the fetched product (either null or not...)
		parent.inventory.queryProductsFor(parent.listener, info, parent.ids);
	}
	
	@Override
	public void onError(TaskException e) {
		parent.listener.onError(e);
	}
}
