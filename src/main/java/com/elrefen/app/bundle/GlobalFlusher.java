/*
 * Task that hands the owner's header to the owner's callback as the success result.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.boot.schedule.DelayedTask;

class GlobalFlusher extends DelayedTask {

	final BundleReceiver owner;
	
	GlobalFlusher(BundleReceiver owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.callback.onSuccess(owner.header);
	}
}
