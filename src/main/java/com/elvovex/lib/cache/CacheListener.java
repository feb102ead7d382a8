package com.elvovex.lib.cache;

/**
 * Notified of objects added or removed from a cache.
 * <p>
 * Please be aware that the listener methods may be called while the cache is locked, so they should
 * return quickly.
 * 
 * @see Cache
 */
public interface CacheListener {
	
	/** Called once an object has been added to the cache. */
	public void onAdd(Object object);

	/** Called once an object has been removed from the cache. */
	public void onRemove(Object object);

}
