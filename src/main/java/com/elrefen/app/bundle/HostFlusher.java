/*
 * Task that hands the owner's bundle, not its header, to the owner's callback as the success
 * result.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.boot.schedule.DelayedTask;

class HostFlusher extends DelayedTask {

	final BundleReceiver owner;
	
	HostFlusher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
        owner.callback.onSuccess(owner.bundle);
	}
}
