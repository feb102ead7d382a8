package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Caches discovery from the source.
 */
public final class CachedDiscovery implements DiscoverySource {

	private FileDiscoveryCache cache;
	private AbstractDiscovery source;
	
	private CachedDiscovery() {
	}

	/**
	 * Creates a cached discovery with default cache.
	 */
	public static CachedDiscovery create(AbstractDiscovery source) {
		return create(source, FileDiscoveryCache.openDefault());
	}
	
	public static CachedDiscovery create(AbstractDiscovery source, FileDiscoveryCache cache) {
		CachedDiscovery discover = new CachedDiscovery();
		discover.cache = cache;
		discover.source = source;
		return discover;
	}

	@Override
	public void discover(Callback callback) {
		// first get cached data...
		cache.discover(new CachedDiscoveryCallback(this, callback));
	}

	/**
	 * Called to load the current discovery from the dynamic source.
	 */
	void loadFromSource(Callback callback, EntryCache cached) {
		// ...then always load the latest version
		source.discover(new DynamicDiscoveryCallback(this, callback, cached));
	}
	
	/**
	 * Called when dynamic discovery information has finished. Will combine this information
	 * with the cached data (if available), save and publish the result to callback.
	 */
	final void publish(Callback callback, EntryCache cached, EntryCache dynamic) {
		// change saved data here
		EntryCache rota;
		// The cached instance itself is extended, so merged data also changes the object passed in
		// as cached.
		if ((cached != null) && (dynamic != null)) {
			// extend the cache by new data
			rota = cached;
			rota.addAll(dynamic);

		} else if (cached == null) {
			// use only new...
			if (dynamic != null) {
				rota = dynamic;
			} else {
				// ok, we might have nothing...
				rota = null;
			}
			
		} else {
			// ok just use what was cached before
			rota = cached;
		}
		
		// cache for the next time if not null
		if (rota != null) {				
			// save for next time
			try {
				// Save failures are only logged; the merged result is still published.
				cache.save(rota);
	
			} catch (Exception e) {
				Log2.error("Error saving discovery data to local cache.", e);

			} finally {
				// success, always return a rota
				if (rota.size() > 0) {
					callback.onSuccess(rota);

				} else {
					callback.onError(new TaskException("Discovery: No services found."));
				}
			}
			
		} else {
			// we got no data at all...
			callback.onError(new TaskException("Discovery: No services found at all."));
		}	
	}
}
