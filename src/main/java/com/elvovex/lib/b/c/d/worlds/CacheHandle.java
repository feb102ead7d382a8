/*
 * Exposes a world's digest as a lazily loaded picture backed by a WorldCache. Disposing or
 * unloading it releases one reference on the shared cache entry for its handle.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.core.pict.LazyPict;

final class CacheHandle extends LazyPict {

	private Data handle;
	
	CacheHandle(final WorldStore owner, final Data handle) {
		super(new WorldCache(owner, handle));
		this.handle = handle;
	}

	@Override
	protected void onDispose() {
		onUnload();
	}

	@Override
	protected void onUnload() {
		synchronized (WorldCache.lock) {
			// A null count is ignored. At zero, both the cached digest and the count are dropped,
			// so the next request loads from storage again.
			Integer refCount = (Integer) WorldCache.refCounts.get(handle);
			if (refCount != null) {
				refCount = refCount.intValue() - 1;
				if (refCount == 0) {
					WorldCache.digestCache.remove(handle);
					WorldCache.refCounts.remove(handle);
				} else {
					WorldCache.refCounts.put(handle, refCount);
				}
			}
		}
	}
}
