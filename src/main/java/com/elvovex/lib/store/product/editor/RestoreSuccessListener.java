package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.ui.DialogListener;

/**
 * Reports success once the success dialog closes.
 */
class RestoreSuccessListener extends DialogListener {
	
	final RestoreCallback owner;
	
	RestoreSuccessListener(RestoreCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClose() {
		owner.owner.listener.onSuccess();
	}
	
}
