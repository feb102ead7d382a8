/*
 * Read-only triple of platform, store kind and string value; Software filters its items by
 * comparing platform and kind by identity.
 */
package com.elvovex.lib.software.release;

import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.Store;

public class ItemRef {

	private Platform platform;
	private Store kind;
	private String value;
	
	public ItemRef(Platform platform, Store kind, String value) {
		this.platform = platform;
		this.kind = kind;
		this.value = value;
	}

	public Platform getPlatform() {
		return platform;
	}

	public Store getKind() {
		return kind;
	}

	public String getValue() {
		return value;
	}
	
}
