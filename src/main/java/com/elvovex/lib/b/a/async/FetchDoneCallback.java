/*
 * Completes a permission load started by loadCached for one key. It empties the owner's pending
 * list for that key and gives every queued callback the same result or error.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.schedule.Callback;

import java.util.List;

class FetchDoneCallback implements Callback {	
	
	final AsyncBase cache;
	final Member key;

	FetchDoneCallback(AsyncBase cache, Member key) {
		super();
		this.cache = cache;
		this.key = key;
	}

	@Override
	public void onSuccess(Object value) {
		onValue((Permissions)value);
	}

	@Override
	public void onProgress(float percent) {
		// nothing to do
	}

	@Override
	public void onError(TaskException exception) {
		// fetch all listeners
		List list; 
		// Once the list is removed under the owner's lock, a later loadCached for this key starts
		// a new list and sends a new request.
		synchronized (cache.lock) {
			list = (List)cache.pending.remove(key);
		}
		// dispatch to listeners
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Callback callback = (Callback)list.get(i);
				callback.onError(exception);
			}
		}
	}

	/**
	 * The value is cached before the listeners run, so later loadCached calls answer from the
	 * cache. On error nothing is cached, so the next request for the key fetches again.
	 */
	public void onValue(Permissions value) {
		// add to cache
		cache.cache.put(key, value);
		// fetch all listeners
		List list; 
		synchronized (cache.lock) {
			list = (List)cache.pending.remove(key);
		}
		// dispatch to listeners
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {				
				Callback callback = (Callback)list.get(i);
				callback.onSuccess(value);
			}
		}
	}

}
