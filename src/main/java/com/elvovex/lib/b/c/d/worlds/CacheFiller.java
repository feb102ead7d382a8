/*
 * Finishes a shared digest load that CacheFetcher started. Under WorldCache.lock it takes the
 * waiting list for the handle, caches the result only while the handle still has a reference
 * count, and removes the list so that a later request starts a new load. The waiting callbacks are
 * then told of the result or error once the lock is released.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

import java.util.List;

class CacheFiller implements Callback {

	final CacheFetcher owner;
	
	CacheFiller(final CacheFetcher owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(final Object result) {
		complete((World) result);
	}
	
	@Override
	public void onProgress(final float value) {
	}

	public void complete(final World digest) {
		List tasks; 
		synchronized (WorldCache.lock) {
			tasks = (List) WorldCache.pendingLists.get(owner.owner.handle);
			// A missing count means every CacheHandle for this handle was unloaded during the
			// load, so the digest is not kept.
			if (WorldCache.refCounts.get(owner.owner.handle) != null) {
				WorldCache.digestCache.put(owner.owner.handle, digest);
			}
			WorldCache.pendingLists.remove(owner.owner.handle);
		}
		for (int k = 0; k < tasks.size(); k++) {
			final Callback task = (Callback) tasks.get(k);
			task.onSuccess(digest);
		}
	}
	
	@Override
	public void onError(final TaskException e) {
		Log2.debug("Error loading digest.", e);
		
		List tasks;
		synchronized (WorldCache.lock) {
			tasks = (List) WorldCache.pendingLists.get(owner.owner.handle);
			if (tasks == null) {
				// the load already finished and its waiters were notified
				return;
			}
			if (WorldCache.refCounts.get(owner.owner.handle) != null) {
				WorldCache.digestCache.put(owner.owner.handle, null);
			}
			// Removing the list before notifying means a request arriving now starts a new load
			// instead of joining this failed one.
			WorldCache.pendingLists.remove(owner.owner.handle);
		}
		for (int k = 0; k < tasks.size(); k++) {
			final Callback task = (Callback) tasks.get(k);
			task.onError(e);
		}
	}
}
