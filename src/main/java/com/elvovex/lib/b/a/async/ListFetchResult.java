/*
 * Final stage of fetchEach. It pairs each key's fetched record with its permissions and passes the
 * Pair array to the original listener.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;

class ListFetchResult implements Callback {

	final ListFetchCallback parent;
	final KeyedList data;

	ListFetchResult(ListFetchCallback parent, KeyedList data) {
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
	 * loadEach fills its array by each key's position in this same list, so values[i] belongs to
	 * keys.get(i). data.find looks each record up by key, not by position.
	 */
	public void onValues(Permissions[] values) {		
		Pair[] pairs = new Pair[(int)parent.keys.size()];
		for (int i = 0; i < parent.keys.size(); i++) {			
			pairs[i] = new Pair(data.find(parent.keys.get(i)), values[i]);
		}
		parent.listener.onSuccess(pairs);
	}

	@Override
	public void onError(TaskException exception) {
		parent.listener.onError(exception);
	}		

}
