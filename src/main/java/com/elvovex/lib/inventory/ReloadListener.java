/*
 * After the cash service syncs a granted product, restarts the cashier so products and balances
 * are reloaded, from the account or local files, before the listener is told. Sync errors skip the
 * reload.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class ReloadListener implements Listener {
	final InventoryExtern inventory;
	final Listener listener;
	
	ReloadListener(InventoryExtern inventory, Listener listener) {
		this.inventory = inventory;
		this.listener = listener;
	}
	
	@Override
	public void onProgress(float progress) {
	}
	
	@Override
	public void onDone() {
		// restart the cashier
		inventory.startCashier(listener);
	}
	
	@Override
	public void onError(TaskException e) {
		// whatever went wrong, propagate the error...
		listener.onError(e);
	}
}
