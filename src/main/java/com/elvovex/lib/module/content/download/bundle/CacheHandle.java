/*
 * Lazy picture whose data is a BundleCache for one bundle file and digest source; unloading or
 * disposing drops one reference to that file's shared cache entry.
 */
package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.core.pict.LazyPict;

final class CacheHandle extends LazyPict {
		 private Data key;

		CacheHandle(BundleStore owner, Data key, UnsignedInt digestSource) {
			super(new BundleCache(owner, key, digestSource));

			this.key = key;

		}

        @Override
    	protected void onDispose()  {
    		this.onUnload();

        }

        @Override
    	protected void onUnload()  {
    		synchronized (BundleCache.lock) {
    			final Integer refCount = (Integer)BundleCache.refCounts.get(this.key);
    			if (refCount != null) {
    				final int value = refCount - 1;
    				// At zero the cached info and count are removed, so the next fetch reloads the
    				// file; a missing count is ignored.
    				if (value == 0) {
    					BundleCache.loadedBundles.remove (this.key);
    					BundleCache.refCounts.remove(this.key);

    				} else {
    					BundleCache.refCounts.put(this.key, value);

                    }
                }
            }
        }
    }
