/*
 * Ends the disjoin sequence once the refund dialog completes, by calling the controller's callback
 * directly.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.store.product.editor.RefundCallback;

class DisjoinRefundListener implements RefundCallback {

	final DisjoinGameImpl action;
	
	DisjoinRefundListener(DisjoinGameImpl action) {
		this.action = action;
	}

	@Override
	public void onCompleted() {
		// There is no null check here, so the controller's callback must be set, as
		// DisjoinGameAction does.
		action.callback.onFinished();
	}
	
}
