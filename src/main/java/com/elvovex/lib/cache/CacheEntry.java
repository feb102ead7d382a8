/*
 * Holds one cached value and the moment it stops being valid. That moment is computed from the
 * owning cache's time to live each time the value is set.
 */
package com.elvovex.lib.cache;

import com.elvovex.lib.time.Clock;

/**
 * A timed cache entry that knows its time to live.
 * 
 * @see TimedLruCache
 */
final class CacheEntry {
	
	final TimedLruCache cache;
	private Object value;
	private long expiresAt;
	
	CacheEntry(TimedLruCache cache, Object value) {
		this.cache = cache;
		this.setValue(value);
	}

	final Object getValue() {
		return value;
	}

	final void setValue(Object value) {
		this.value = value;
		
		// A time to live of Long.MAX_VALUE means never expire; adding it to a positive clock value
		// would overflow.
		if (cache.timeToLive == Long.MAX_VALUE) {
			this.expiresAt = Long.MAX_VALUE;
			
		} else {
			this.expiresAt = Clock.now() + cache.timeToLive;
		}
	}
	
	/**
	 * Counts as expired from the exact expiry instant onward.
	 */
	final boolean isExpired() {
		return Clock.now() >= expiresAt;
	}
	
	
}
