/*
 * Once the membership offer is accepted, tells the view's listener to continue, which ends the
 * join flow.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.store.product.editor.PurchaseCoinsCallback;

class JoinGameRebetCallback implements PurchaseCoinsCallback {

	final JoinGameStatusCallback parent;
	
	JoinGameRebetCallback(JoinGameStatusCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onAccept() {
		parent.parent.view.listener.onContinue();
	}
}
