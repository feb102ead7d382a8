/*
 * Callback run when the settlement dialog closes: it first registers the settlement-close tutorial
 * event, then hands the actual closing to the CityDialogListener given at construction.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.ActionCallback;
import com.elvovex.lib.tutorial.Tutorials;

class CloseListener implements ActionCallback {

	final SettlementPanel settlementPanel;
	final CityDialogListener listener;
	
	CloseListener(SettlementPanel cityPanel, CityDialogListener listener) {
		this.settlementPanel = cityPanel;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		Tutorials.register(ActionIcon.SETTLEMENT_CLOSE);
		listener.close();
	}
	
}
