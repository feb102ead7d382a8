/*
 * First stage of fetchAll. After the user manager returns records for the members, it requests
 * their permissions through loadAll with the original array, duplicates included, and hands the
 * records to a MultiFetchResult.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;

class MultiFetchCallback implements Callback {

	final AsyncBase owner;
	final Member[] keys;
	final Callback listener;

	MultiFetchCallback(AsyncBase owner, Member[] keys, Callback listener) {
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
		owner.loadAll(new MultiFetchResult(this, fetched), keys);
	}

	@Override
	public void onError(TaskException exception) {
		listener.onError(exception);
	}		

}
