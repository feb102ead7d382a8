/*
 * Task that refreshes every moving sprite the owner's header lists, looked up by key in the
 * owner's movingSprites, and also activates each one when the activate flag is set.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.MovingSprite;
import com.elvovex.lib.boot.schedule.DelayedTask;

class SpriteRefresher extends DelayedTask {

	final BundleReceiver owner;
	
	SpriteRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
        // all moving sprites
        for (int i = 0; i < owner.header.getMovingSpriteCount(); i++) {
            MovingSprite coat = (MovingSprite)owner.movingSprites.get(owner.header.getMovingSpriteInfo(i).getKey());
            coat.refresh(); if (owner.activate) { coat.activate(); }
        }
	}
}
