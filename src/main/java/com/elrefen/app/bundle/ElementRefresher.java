/*
 * Task that refreshes every terrain sprite the owner's header lists, looked up by key in the
 * owner's terrainSprites, and also activates each one when the owner's activate flag is set.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.TerrainSprite;
import com.elvovex.lib.boot.schedule.DelayedTask;

class ElementRefresher extends DelayedTask {

	final BundleReceiver owner;
	
	ElementRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        // all terrain sprites
        for (int i = 0; i < owner.header.getTerrainSpriteCount(); i++) {
            TerrainSprite element = (TerrainSprite)owner.terrainSprites.get(owner.header.getTerrainSpriteInfo(i).getKey());
            element.refresh(); if (owner.activate) { element.activate(); }
        }
	}
}
