/*
 * Tracker with the base class's behaviour, bound to its owning libGDX platform.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.input.AbstractTracker;

class OwnerAdapter extends AbstractTracker {
	
	final PlatformLibGdx owner;
	
	OwnerAdapter(PlatformLibGdx owner) {
		this.owner = owner;
	}
	
}
