package com.elvovex.lib.gear;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;

/**
 * Provides access to gear folders in the store base.
 *
 */
public final class GearStore {

	/**
	 * Returns true if the store base is available.
	 */
	public static boolean isAvailable() {
		return Services.getPlatform().isAvailable(HandleType.STORE_BASE);
	}
	
	/**
	 * Returns a handle for the given gear folder in the store base.
	 */
	public static Handle getGear(String name) {
		// The name goes in unchanged between fixed separators, so the trailing slash always marks
		// a folder; for name "x" the path is "gear/x/".
		return Services.getPlatform().getValue(HandleType.STORE_BASE, "gear/" + name + "/");
	}
}
