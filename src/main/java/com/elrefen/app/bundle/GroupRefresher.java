/*
 * Task that refreshes the service pairs the owner's header names, and also activates them when the
 * owner's activate flag is set. It handles the single pattern entry first, then each listed
 * service pair.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.pricing.ServicePair;
import com.elvovex.lib.boot.schedule.DelayedTask;

class GroupRefresher extends DelayedTask {

	final BundleReceiver owner;
	
	GroupRefresher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        {
            // The pattern is fetched from the same servicePairs map as the listed pairs, using its
            // own info key from the header.
            ServicePair pattern = (ServicePair)owner.servicePairs.get(owner.header.getPatternInfo().getKey());
            pattern.refresh(); if (owner.activate) { pattern.activate(); }
        }
        {
            // all service pairs
            for (int i = 0; i < owner.header.getServicePairCount(); i++) {
                ServicePair folder = (ServicePair)owner.servicePairs.get(owner.header.getServicePairInfo(i).getKey());
                folder.refresh(); if (owner.activate) { folder.activate(); }
            }
        }
	}
}
