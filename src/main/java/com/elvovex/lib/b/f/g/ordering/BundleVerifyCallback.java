/*
 * Continues the upload flow by running the verify task's pending action once the loaded offer is
 * accepted.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.store.product.editor.PurchaseCoinsCallback;

class BundleVerifyCallback implements PurchaseCoinsCallback {
	
	final BundleVerifyTask task;
	
	BundleVerifyCallback(BundleVerifyTask match) {
		this.task = match;
	}
	
	@Override public void onAccept() {
		// run the next task
		task.onDone.run();
	}

}
