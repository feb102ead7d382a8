package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Receives the cached discovery and continues with the source.
 * 
 */
class CachedDiscoveryCallback implements Callback {
	
	final CachedDiscovery owner;
	final Callback callback;
	
	CachedDiscoveryCallback(CachedDiscovery owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {
		deliver((EntryCache)result);
	}

	@Override
	public void onProgress(float current) {
		// we have no progress
	}

	public void deliver(EntryCache cached) {
		// Always continues to the source, even when cached data exists.
		owner.loadFromSource(callback, cached);
	}

	@Override
	public void onError(TaskException failure) {
		// no cached data, load from the source only
		Log2.error("Loading saved discovery failed.", failure);
		// A broken or unreadable cache is not fatal; the source alone decides the result.
		owner.loadFromSource(callback, null);
	}
}
