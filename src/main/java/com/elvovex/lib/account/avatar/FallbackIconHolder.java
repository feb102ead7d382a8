/*
 * Holds a scalable icon passed to the constructor; the no-argument constructor always throws, so
 * callers must supply one.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

public class FallbackIconHolder {

	private Scalable icon;

	public FallbackIconHolder() {
		throw new RuntimeException("Default icon not available.");
	}

	public FallbackIconHolder(Scalable icon) {
		this.icon = icon;
	}

	public Scalable getIcon() {
		return icon;
	}
}
