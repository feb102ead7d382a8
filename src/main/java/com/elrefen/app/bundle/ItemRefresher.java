/*
 * Task that refreshes every paired sprite the owner's header lists, looked up by key in the
 * owner's pairedSprites, and also activates each one when the activate flag is set.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.PairedSprite;
import com.elvovex.lib.boot.schedule.DelayedTask;

class ItemRefresher extends DelayedTask {

	final BundleReceiver owner;
	
	ItemRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        // all pairings
        for (int i = 0; i < owner.header.getPairedSpriteCount(); i++) {
            PairedSprite pair = (PairedSprite)owner.pairedSprites.get(owner.header.getPairedSpriteInfo(i).getKey());
            pair.refresh(); if (owner.activate) { pair.activate(); }
        }
	}
}
