/*
 * Restore outcome handler used by the restore button. Both outcomes are ignored, so the user sees
 * only the dialogs that RestoreCallback shows.
 */
package com.elvovex.lib.store.product.editor;

class RestoreNoOpListener implements RestoreListener {
	
	final RestoreButtonListener buttonListener;
	
	RestoreNoOpListener(RestoreButtonListener buttonListener) {
		this.buttonListener = buttonListener;
	}
	
	@Override
	public void onFailure() {
		// do nothing
	}

	@Override
	public void onSuccess() {
		// do nothing
	}
	
}
