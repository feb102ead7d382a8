/*
 * Tickable whose tick does nothing, holding only a reference to its owning platform.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.input.Tickable;

class NoOpCallback implements Tickable {

	final PlatformLibGdx owner;
	
	NoOpCallback(PlatformLibGdx owner) {
		this.owner = owner;
	}
	
	@Override
	public void tick() {
		// do nothing
	}

}
