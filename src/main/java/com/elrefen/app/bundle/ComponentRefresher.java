/*
 * Task that refreshes every service handle the owner's header lists, looked up by key in the
 * owner's serviceHandles, and also activates each one when the owner's activate flag is set.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.diplomacy.ServiceHandle;
import com.elvovex.lib.boot.schedule.DelayedTask;

class ComponentRefresher extends DelayedTask {

	final BundleReceiver owner;
	
	ComponentRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        // all service handles
        for (int i = 0; i < owner.header.getServiceHandleCount(); i++) {
            ServiceHandle item = (ServiceHandle)owner.serviceHandles.get(owner.header.getServiceHandleInfo(i).getKey());
            item.refresh(); if (owner.activate) { item.activate(); }
        }
	}
}
