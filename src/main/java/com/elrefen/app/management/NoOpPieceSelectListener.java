/*
 * Settlement listener that ignores both selection and cancel, holding only a reference to the
 * manage panel it was built for.
 */
package com.elrefen.app.management;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.action.SettlementListener;

class NoOpPieceSelectListener implements SettlementListener {

	final PieceManagePanel panel;
	
	NoOpPieceSelectListener(PieceManagePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelected(Province region) {
	}

	@Override
	public void onCancel() {
	}
	
}
