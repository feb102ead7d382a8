/*
 * Adapts a single-relation lookup for a caller that only wants the relation type: it passes null
 * when no relation comes back, forwards errors unchanged and ignores progress.
 */
package com.elvovex.lib.bond.cache;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.relation.Relation;

class CacheCallback implements Callback {
	
	final FriendCache cache;
	final Callback callback;
	
	CacheCallback(FriendCache cache, Callback callback) {
		this.cache = cache;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {
		onEntry((Relation) result);
	}
	
	@Override
	public void onProgress(float progress) {
	}
	
	public void onEntry(Relation entry) {
		callback.onSuccess(entry != null ? entry.getType() : null);
	}
	
	@Override
	public void onError(TaskException exception) {
		callback.onError(exception);
	}

}
