package com.elvovex.lib.store;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;

/**
 * Locates the store base handle for a named core component.
 */
public final class StoreLocator {

	/**
	 * Builds the store base handle for the path "core/<name>/", so a name of "audio" maps to
	 * "core/audio/"; the trailing slash marks the result as a directory base.
	 */
	public static Handle locate(String name) {
		return Services.getPlatform().getHandle(HandleType.STORE_BASE, "core/" + name + "/");
	}
	
}
