/*
 * Runs the game creation sequence once the user confirms paying the coin cost in the dialog opened
 * by CostCheckCallback.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.store.product.editor.PayConfirmListener;

class CostConfirmListener implements PayConfirmListener {

	final CostCheckCallback callback;
	
	CostConfirmListener(CostCheckCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onConfirm() {
  	// create game step
  	callback.step.action.runCreateSequence();
	}
	
}
