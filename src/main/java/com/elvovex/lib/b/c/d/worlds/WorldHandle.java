/*
 * Pairs a storage handle with the world read from it. Equality, hash code and string form depend
 * only on the handle. Building one registers a new CacheHandle with the world, so its digest
 * picture loads through the shared cache.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.handle.Handle;

public final class WorldHandle {

	private Handle store;
	private World world;
	  
	/**
	 * Each call adds another listener to the world, even for a handle it already knows.
	 */
	public WorldHandle(final WorldStore worldStore, final Handle store, final World world) {
		this.store = store;
		this.world = world;
		world.addListener(new CacheHandle(worldStore, store));
	}
	 
	public Handle getStore() {
		return store;
	}
	
	public World getWorld() {
		return world;
	}
	
	@Override
	public int hashCode() {
	  return store.hashCode();
	}
	  
	@Override
	public boolean equals(final Object other) {
	  boolean result = false;
	  if (other != null && (other instanceof WorldHandle)) {
	    final WorldHandle otherEntry = (WorldHandle) other;
	    result = this.store.equals(otherEntry.store);
	  }
	  return result;
	}
	  
	@Override
	public final String toString() {
	  return store.toString();
	}
}
