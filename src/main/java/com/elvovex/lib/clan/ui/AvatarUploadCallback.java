/*
 * Holds the generator's pending action and runs it only when the purchase flow calls onAccept, so
 * the chosen idol is applied after acceptance.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.store.product.editor.PurchaseCoinsCallback;
import com.elvovex.lib.boot.schedule.Action;

class AvatarUploadCallback implements PurchaseCoinsCallback {
	final AvatarSelectionHandler handler;
	
	final Action response;
	
	AvatarUploadCallback(AvatarSelectionHandler selectionHandler, Action action) {
		this.handler = selectionHandler;
		this.response = action;
	}

	@Override
	public void onAccept() {
		// accept the use of the icon
		response.run();
	}
}
