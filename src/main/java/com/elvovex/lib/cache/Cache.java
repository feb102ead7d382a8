package com.elvovex.lib.cache;

/**
 * A value cache which can store values under names. Values which are not used for a while may be dropped.
 */
public interface Cache {

	/**
	 * Returns a null cache which caches really nothing.
	 */
	public static final Cache NULL_CACHE = new NullCache();

	/** Returns the value in the cache or null if it's not in cache. */
	public Object get(Object name);
	
	/** Sets the given value in the cache. If the value is currently in the cache, it will be replaced. */
	public void put(Object name, Object value);
	
	/** Removes all objects from the cache. */
	public void clear();

}
