/*
 * Task that refreshes every unit sprite the owner's header lists, looked up by key in the owner's
 * unitSprites, and also activates each one when the activate flag is set.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.UnitSprite;
import com.elvovex.lib.boot.schedule.DelayedTask;

class MarkerRefresher extends DelayedTask {

	final BundleReceiver owner;
	
	MarkerRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        // all unit sprites
        for (int i = 0; i < owner.header.getUnitSpriteCount(); i++) {
            UnitSprite marker = (UnitSprite)owner.unitSprites.get(owner.header.getUnitSpriteInfo(i).getKey());
            marker.refresh(); if (owner.activate) { marker.activate(); }
        }
	}
}
