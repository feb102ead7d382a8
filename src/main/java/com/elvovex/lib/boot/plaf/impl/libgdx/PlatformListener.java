package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.boot.schedule.Timed;

/**
 * Every call is passed straight on to the owner; this class keeps no state of its own.
 */
class PlatformListener extends Timed {

	final PlatformLibGdx owner;
	
	PlatformListener(PlatformLibGdx owner) {
		this.owner = owner;
	}
	
	@Override
	public Tickable createTickable(Bitmap[] resource, int repeat, int delay, int start) {
		return owner.createTickable(resource, repeat, delay, start);
	}

	@Override
	public void addTickable(Tickable tickable) {
		owner.addTickable(tickable);
	}
	
	@Override
	public void start() {
		owner.onStart();
	}

	@Override
	public void stop() {
		owner.onStop();
	}
	
}
