/*
 * Bridges the cashier's start-up to the caller of initStore. On completion it puts the store into
 * the holder that initStore returned and then reports it. Errors go to the same callback.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

final class StoreInitCallback implements Listener {

	final ValueHolder resultHolder;
	final GameCoinStore owner;
	final Callback callback;

	StoreInitCallback(final ValueHolder resultHolder, final GameCoinStore owner, final Callback callback) {
		this.resultHolder = resultHolder;
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onProgress(float value) {
	    // no op
	}

	@Override
	public void onDone() {
		// The holder is filled before onSuccess runs, so it already holds the store when the
		// callback fires.
		resultHolder.value = owner;
		callback.onSuccess(resultHolder.value);
	}

	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}

}
