/*
 * Task that refreshes every melody the owner's header lists, looked up by key in the owner's
 * melodies, and also activates each one when the activate flag is set.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.piece.sound.Melody;
import com.elvovex.lib.boot.schedule.DelayedTask;

class UnitRefresher extends DelayedTask {

	final BundleReceiver owner;
	
	UnitRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        // all melodies
        for (int i = 0; i < owner.header.getMelodyCount(); i++) {
            Melody item = (Melody)owner.melodies.get(owner.header.getMelodyInfo(i).getKey());
            item.refresh(); if (owner.activate) { item.activate(); }
        }
	}
}
