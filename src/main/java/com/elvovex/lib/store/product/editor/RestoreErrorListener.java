package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.ui.DialogListener;

/**
 * Reports failure once the error dialog closes.
 */
class RestoreErrorListener extends DialogListener {

	final RestoreCallback owner;

	RestoreErrorListener(RestoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClose() {
		owner.owner.listener.onFailure();
	}

}
