package com.elvovex.lib.cache;

import com.elvovex.lib.properties.IndexedMap;

/**
 * An LRU cache that will not contain entries older than a given time. If an entry is requested that 
 * is too old it is removed and reported as not contained.
 */
public final class TimedLruCache implements Cache {
	
	/**
	 * Holds CacheEntry objects wrapping the values, ordered from least to most recently used, so
	 * index 0 is the eviction candidate.
	 */
	private IndexedMap map;
	private int maxSize;
	/**
	 * Package visible because CacheEntry reads it to compute expiry; Long.MAX_VALUE means entries
	 * never expire.
	 */
	long timeToLive;
	private CacheListener listener;
	
	/** Constructs a new timed LRU cache. */
	public TimedLruCache(int maxSize) {
		// Long.MAX_VALUE is special-cased in CacheEntry, so this cache never expires entries.
		this(maxSize, Long.MAX_VALUE);
	}

	/** Constructs a new timed LRU cache. */
	public TimedLruCache(int maxSize, long timeToLive) {
		this.map = new IndexedMap(maxSize);
		this.maxSize = maxSize;
		this.timeToLive = timeToLive;
	}
	
	public void setListener(CacheListener listener) {
		this.listener = listener;
	}
	
	/** Returns if the cache contains the given object. */
	public synchronized boolean contains(Object name) {
		return map.contains(name);
	}
	
	@Override
	public synchronized Object get(Object name) {
		// fetch and check if it's expired.
		CacheEntry entry = (CacheEntry)map.get(name);
		// An expired entry is removed only when it is looked up, so stale entries can stay in the
		// map until then.
		if (entry != null) {
			if (entry.isExpired()) {
				// remove and return nothing.
				remove(name);
				return null;
				
			} else {
				// Removing and re-adding moves the entry to the end, marking it most recently
				// used; the expiry time is not refreshed.
				map.remove(name);
				map.put(name, entry);
				return entry.getValue();
			}
			
		} else {
			return null;
		}
	}
	
	@Override
	public synchronized void put(Object name, Object value) {
		CacheEntry entry = (CacheEntry)map.get(name);
		// Replacing a value resets its expiry, because setValue recomputes expiresAt.
		if (entry != null) {
			// notify.
			if (listener != null) {
				// The listener sees the old value leave before the new value arrives.
				listener.onRemove(entry.getValue());
				listener.onAdd(value);
			}
			
			// update entry and forward to end of list.
			entry.setValue(value);
			// Moves the updated entry to the most recently used end.
			map.remove(name);
			map.put(name, entry);
			
		} else {
			// add entry but respect the maximum.
			while (map.size() >= maxSize) {
				// remove first entry.
				remove(map.keyAt(0));
			}

			// notify.
			if (listener != null) {
				// The listener is told before the entry is actually stored.
				listener.onAdd(value);
			}

			// add value.
			map.put(name, new CacheEntry(this, value));
		}
	}
	
	/**
	 * Notifies the listener only if the name was present, so removing an absent name is silent.
	 */
	public synchronized void remove(Object name) {
		if (listener != null) {
			// notify.
			CacheEntry entry = (CacheEntry)map.get(name);
			if (entry != null) {
				listener.onRemove(entry.getValue());
			}
		}
		
		// remove entry.
		map.remove(name);
	}
	
	/**
	 * Synchronized like the other methods, and notifies for expired entries too.
	 */
	@Override
	public synchronized void clear() {
		// notify.
		if (listener != null) {
			for (int i = 0; i < map.size(); i++) {
				CacheEntry entry = ((CacheEntry)map.valueAt(i));
				if (entry != null) {
					listener.onRemove(entry.getValue());
				}
			}
		}
		
		// clear.
		map.clear();
	}

}
