/*
 * Runs after the success dialog and reports success to the RestoreOperation's listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.common.ui.OnceCallback;

class RestoreSuccessListener extends OnceCallback {
	
	final RestoreCallback owner;
	
	RestoreSuccessListener(RestoreCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.listener.onSuccess();
	}
	
}
