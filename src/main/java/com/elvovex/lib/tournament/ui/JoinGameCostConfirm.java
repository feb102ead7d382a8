/*
 * Resumes the join flow once the player confirms the coin stake, by running the view's membership
 * check.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.store.product.editor.PayConfirmListener;

class JoinGameCostConfirm implements PayConfirmListener {

	final JoinGameCheckTask parent;
	
	JoinGameCostConfirm(JoinGameCheckTask parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm() {
		parent.view.checkJoin();
	}
}
