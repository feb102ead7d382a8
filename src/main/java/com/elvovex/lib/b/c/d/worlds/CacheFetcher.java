package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.handle.BaseByteInput;
import com.elvovex.lib.boot.handle.ByteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves one digest request, sharing a single load among all concurrent requests for the same
 * handle.
 */
class CacheFetcher extends BaseByteInput {

	final WorldCache owner;
	
	CacheFetcher(final WorldCache owner) {
		this.owner = owner;
	}
	
	@Override
	public void setListener(final ByteListener response) {
		boolean scheduleLoad = false;
		World digest = null;
		synchronized (WorldCache.lock) {
			// not in cache yet?
			digest = (World) WorldCache.digestCache.get(owner.handle);
			// Each hit or join raises the reference count that CacheHandle later lowers.
			if (digest != null) {
				// found in cache
				WorldCache.refCounts.put(owner.handle, ((Integer) WorldCache.refCounts.get(owner.handle)).intValue() + 1);
			} else {
				List pendingTasks = (List) WorldCache.pendingLists.get(owner.handle);
				if (pendingTasks == null) {
					// add list for later callbacks
					pendingTasks = new ArrayList(16);
					WorldCache.pendingLists.put(owner.handle, pendingTasks);
					
					// set flag to trigger actual loading
					scheduleLoad = true;
					Integer count = (Integer) WorldCache.refCounts.get(owner.handle);
					WorldCache.refCounts.put(owner.handle, count == null ? 1 : count.intValue() + 1);
				} else {
					// we will be able to use the pending list
					WorldCache.refCounts.put(owner.handle, ((Integer) WorldCache.refCounts.get(owner.handle)).intValue() + 1);
				}
				
				// add request
				pendingTasks.add(new ResultForwarder(this, response));
			}
		}
		
		// Callbacks run outside the lock to avoid holding it during listener code.
		if (digest != null) {
			response.onData(owner.getDigestBytes(digest));
			response.onEnd();
		}
			
		// load digest?
		if (scheduleLoad) {
			owner.owner.loadEntryFrom(new CacheFiller(this), owner.handle, true);
		}
	}
}
