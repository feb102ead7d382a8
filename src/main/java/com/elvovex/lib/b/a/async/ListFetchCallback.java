/*
 * First stage of fetchEach. After the user manager returns records for the key list, it loads
 * permissions for the same keys through loadEach and hands the records to a ListFetchResult.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;

class ListFetchCallback implements Callback {

	final AsyncBase owner;
	final KeyList keys;
	final Callback listener;

	ListFetchCallback(AsyncBase owner, KeyList keys, Callback listener) {
		super();
		this.owner = owner;
		this.keys = keys;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object value) {
        onFetched((KeyedList)value);
	}

	@Override
	public void onProgress(float percent) {
		// nothing to do
	}

	public void onFetched(KeyedList fetched) {
		owner.loadEach(new ListFetchResult(this, fetched), keys);
	}

	/**
	 * A failed user lookup ends the chain before any permissions are requested.
	 */
	@Override
	public void onError(TaskException exception) {
		listener.onError(exception);
	}		

}
