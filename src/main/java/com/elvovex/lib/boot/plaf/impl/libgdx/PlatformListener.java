/*
 * Pointer that passes cursor creation, state, reset and dispose on to the owning platform, where
 * reset activates it and dispose deactivates it.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.input.AbstractPointer;
import com.elvovex.lib.boot.input.Tickable;

class PlatformListener extends AbstractPointer {

	final PlatformLibGdx owner;
	
	PlatformListener(PlatformLibGdx owner) {
		this.owner = owner;
	}
	
	@Override
	public Tickable createCursor(Bitmap[] resource, int[] repeat, int delay, int start) {
		return owner.createTickable(resource, repeat, delay, start);
	}

	@Override
	public void setState(Tickable tickable) {
		// The given tickable is registered with the owner and not kept here.
		owner.addTickable(tickable);
	}
	
	@Override
	public void reset() {
		owner.activate();
	}

	@Override
	public void dispose() {
		owner.deactivate();
	}
	
}
