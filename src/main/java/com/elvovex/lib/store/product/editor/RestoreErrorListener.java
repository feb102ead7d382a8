/*
 * Runs after a restore error has been shown and reports failure to the RestoreOperation's
 * listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.common.ui.OnceCallback;

class RestoreErrorListener extends OnceCallback {

	final RestoreCallback owner;

	RestoreErrorListener(RestoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.listener.onFailure();
	}

}
