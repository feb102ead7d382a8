package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Receives the dynamic discovery and publishes it together with the cached one.
 * 
 */
class DynamicDiscoveryCallback implements Callback {

	final CachedDiscovery owner;
	final Callback callback;
	final EntryCache discovery;
	
	DynamicDiscoveryCallback(CachedDiscovery owner, Callback callback, EntryCache discovery) {
		this.owner = owner;
		this.callback = callback;
		this.discovery = discovery;
	}
	
	@Override
	public void onSuccess(Object result) {
		deliver((EntryCache)result);
	}

	@Override
	public void onProgress(float current) {
		// we have no progress
	}

	public void deliver(EntryCache dynamic) {
		// The cached data captured earlier is merged with the fresh result.
		owner.publish(callback, discovery, dynamic);
	}

	@Override
	public void onError(TaskException failure) {
		// only fall back to cached! 
		Log2.error("Loading dynamic discovery failed.", failure);
		// A source failure still publishes whatever was cached.
		owner.publish(callback, discovery, null);
	}
}
