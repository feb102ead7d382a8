/*
 * Final stage of fetchAll. It builds one Pair of record and permissions for each entry of the
 * original member array and passes the array to the listener.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;

class MultiFetchResult implements Callback {

	final MultiFetchCallback parent;
	final KeyedList data;

	MultiFetchResult(MultiFetchCallback parent, KeyedList data) {
		super();
		this.parent = parent;
		this.data = data;
	}

	@Override
	public void onSuccess(Object value) {
		onValues((Permissions[])value);
	}

	@Override
	public void onProgress(float percent) {
		// nothing to do
	}

	/**
	 * loadAll returns an array as long as the member array, each slot holding the permissions of
	 * the member at that index. A member listed twice therefore gets two Pairs with the same
	 * record.
	 */
	public void onValues(Permissions[] values) {
		Pair[] pairs = new Pair[parent.keys.length];
		for (int i = 0; i < parent.keys.length; i++) {
			pairs[i] = new Pair(data.find(parent.keys[i]), values[i]);
		}
		parent.listener.onSuccess(pairs);
	}

	@Override
	public void onError(TaskException exception) {
		parent.listener.onError(exception);
	}		

}
