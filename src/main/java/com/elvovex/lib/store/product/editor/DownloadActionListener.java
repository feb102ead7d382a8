/*
 * Relays the download button's action to PurchaseView.callback, which must be set before the
 * button is pressed.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class DownloadActionListener implements ActionCallback {

	final PurchaseView view;

	DownloadActionListener(PurchaseView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.callback.onAction();
	}

}
