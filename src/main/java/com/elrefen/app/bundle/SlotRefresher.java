/*
 * Task that refreshes every slot the owner's header lists, looked up by key in the owner's
 * structureHandles, and also activates each one when the activate flag is set.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.boot.schedule.DelayedTask;

class SlotRefresher extends DelayedTask {

	final BundleReceiver owner;

	SlotRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        // all slots
        for (int i = 0; i < owner.header.getSlotSpriteCount(); i++) {
            com.elrefen.app.economy.structures.ServiceHandle slot = (com.elrefen.app.economy.structures.ServiceHandle)owner.structureHandles.get(owner.header.getSlotSpriteInfo(i).getKey());
            slot.refresh(); if (owner.activate) { slot.activate(); }
        }
	}
}
