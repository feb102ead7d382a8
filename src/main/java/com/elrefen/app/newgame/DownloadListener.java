/*
 * Purchase callback for PlayCreatePanel's download box: a completed purchase is forwarded to the
 * panel listener's onCancel.
 */
package com.elrefen.app.newgame;

import com.elvovex.lib.store.product.editor.PurchaseCallback;

class DownloadListener implements PurchaseCallback {
	final PlayCreatePanel panel;
	
	DownloadListener(PlayCreatePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onCompleted() {
		panel.listener.onCancel();
	}	
}
