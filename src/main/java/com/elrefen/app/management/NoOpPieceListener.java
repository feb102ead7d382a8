/*
 * Settlement listener whose selection and cancel callbacks do nothing; it only keeps the manage
 * panel that created it.
 */
package com.elrefen.app.management;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.action.SettlementListener;

class NoOpPieceListener implements SettlementListener {

	final PieceManagePanel panel;
	
	NoOpPieceListener(PieceManagePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelected(Province region) {
	}

	@Override
	public void onCancel() {
	}
	
}
