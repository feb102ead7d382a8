/*
 * Task that refreshes each tile map the owner's header lists and activates it when the activate
 * flag is set. Keys with no entry in tileMaps are skipped rather than dereferenced.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.TileMap;
import com.elvovex.lib.boot.schedule.DelayedTask;

class PageRefresher extends DelayedTask {

	final BundleReceiver owner;

	PageRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        // all tile maps
        for (int i = 0; i < owner.header.getTileMapCount(); i++) {
            TileMap item = (TileMap)owner.tileMaps.get(owner.header.getTileMapInfo(i).getKey());
            if (item != null) { item.refresh(); if (owner.activate) { item.activate(); } }
        }
	}
}
