/*
 * First stage of a single-member fetch. Once the user manager returns the member's mail address,
 * it asks the owner for that member's permissions.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;

class FetchCallback implements Callback {

	final AsyncBase owner;
	final Callback listener;
	final Member key;

	FetchCallback(AsyncBase owner, Callback listener, Member key) {
		super();
		this.owner = owner;
		this.listener = listener;
		this.key = key;
	}

	@Override
	public void onSuccess(Object value) {
		onLoaded((MailAddress)value);
	}

	@Override
	public void onProgress(float percent) {
		// nothing to do
	}

	/**
	 * Goes through loadCached, so the permissions may come at once from the cache or wait on a
	 * request already pending for the same key.
	 */
	public void onLoaded(MailAddress address) {
		owner.loadCached(new FetchResult(this, address), key);
	}

	@Override
	public void onError(TaskException exception) {
		listener.onError(exception);
	}		

}
