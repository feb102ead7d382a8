/*
 * Completes loadAll's server request for the members that were not cached. It caches each fetched
 * value, fills the still-empty slots of the caller's result array and passes that array to the
 * listener.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;

class MultiListFetchDone implements Callback {

	final AsyncBase owner;
	final KeyList keys;
	final Member[] members;
	final Permissions[] results;
	final Callback listener;

	MultiListFetchDone(AsyncBase owner, KeyList keys, Member[] sourceKeys, Permissions[] results, Callback listener) {
		super();
		this.owner = owner;
		this.keys = keys;
		this.members = sourceKeys;
		this.results = results;
		this.listener = listener;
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
	 * fetched follows the order of keys, the list of misses without duplicates, so fetched[i]
	 * belongs to keys.get(i).
	 */
	public void onValues(Permissions[] fetched) {
		// put all results into cache
		for (int i = 0; i < keys.size(); i++) {
			owner.cache.put(keys.get(i), fetched[i]);
		}

		// copy results into full result array
		for (int i = 0; i < members.length; i++) {
			// Members that came from the cache are not in keys and keep their slots. Repeats of a
			// missed member all map to one index. For members [A, B, A] with only B cached, keys
			// is [A], and slots 0 and 2 both get fetched[0].
			if (keys.contains(members[i])) {
				results[i] = fetched[(int)keys.indexOf(members[i])];
			}
		}

		// send back results
		listener.onSuccess(results);
	}

	@Override
	public void onError(TaskException exception) {
		// send back error
		listener.onError(exception);
	}		

}
