/*
 * Once the cash service has queued a purchase, runs the bargain restore so balances are reloaded
 * from the account before the listener hears. Errors skip the restore.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class RefreshCallback implements Listener {
	final InventoryExtern inventory;
	final Listener listener;
	
	RefreshCallback(InventoryExtern inventory, Listener listener) {
		this.inventory = inventory;
		this.listener = listener;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onDone() {
		// refresh now
		inventory.restoreBargains(listener);
	}

	@Override
	public void onError(TaskException e) {
		// error
		listener.onError(e);
	}
}
