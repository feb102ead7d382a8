/*
 * Ends the file fallback of an inventory install: whether loading the local product and balance
 * files succeeds or fails, it reports done to the listener held by the parent install listener, so
 * installation always continues.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class FileLoadListener implements Listener {
	final InstallLoadListener parent;
	
	FileLoadListener(InstallLoadListener parent) {
		this.parent = parent;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onDone() {
		Log2.debug("Succeeded loading product/balance list from file during inventory install while logged in.");
		
		// we continue 
		parent.listener.onDone();
	}

	@Override
	public void onError(TaskException e) {
		Log2.warn("Error loading product/balance list from file during inventory install while logged in.", e);
		
		// we continue
		parent.listener.onDone();
	}
}
