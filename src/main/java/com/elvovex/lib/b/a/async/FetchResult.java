/*
 * Final stage of a single-member fetch. It keeps the mail address already fetched and passes it to
 * the original listener together with the permissions, as one Pair with the address first.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Pair;

class FetchResult implements Callback {

	final FetchCallback parent;
	final MailAddress value;

	FetchResult(FetchCallback parent, MailAddress value) {
		super();
		this.parent = parent;
		this.value = value;
	}

	@Override
	public void onSuccess(Object value) {
		onValue((Permissions)value);
	}

	@Override
	public void onProgress(float percent) {
		// nothing to do
	}

	public void onValue(Permissions permissions) {
		parent.listener.onSuccess(new Pair(value, permissions));
	}

	/**
	 * A failed permission load reaches the original listener as an error, and the fetched address
	 * is dropped.
	 */
	@Override
	public void onError(TaskException exception) {
		parent.listener.onError(exception);
	}		

}
