/*
 * Receives the outcome of the first product and balance load during inventory install. Success
 * goes straight to the wrapped listener. On failure, if the cash service account reports loaded,
 * it retries from the local files; otherwise it reports done despite the error.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class InstallLoadListener implements Listener {
	final InventoryExtern inventory; 
	final Listener listener;
	
	InstallLoadListener(InventoryExtern inventory, Listener listener) {
		this.inventory = inventory;
		this.listener = listener;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onDone() {
		Log2.debug("Succeeded loading product/balance list during inventory install.");
		listener.onDone();
	}

	@Override
	public void onError(TaskException e) {
		if (inventory.getAccount().isLoaded() == true) {
			// logged in, so fall back to the local files
			Log2.warn("Error loading product/balance list during inventory install while logged in (loading from file instead).", e);
			// Passing this lets the file listener reach the same outer listener once the file load
			// ends.
			inventory.loadFromFile(new FileLoadListener(this));
		} else {
			// not logged in, so we have to continue even with errors
			Log2.warn("Error loading product/balance list during inventory install while not logged in.", e);
			listener.onDone();
		}
	}
}
