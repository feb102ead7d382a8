/*
 * Reacts to changes of the trade amount. It recomputes the total from the board's demand model for
 * the dialog's good and direction, and enables submit only for a positive amount.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.pricing.DemandModel;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ChangeListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class TradeAmountListener implements ChangeListener {

	final TradeDialog dialog;
	final MapView gameView;
	
	TradeAmountListener(TradeDialog dialog, MapView gameView) {
		this.dialog = dialog;
		this.gameView = gameView;
	}
	
	@Override
	public void onAmountChanged() {
		GameState gameState = gameView.getState();
		DemandModel demand = gameState.getBoard().getDemandModel();
		int total = demand.computeTotal(dialog.good, dialog.buying,  dialog.amountField.getValue());
		// A zero total shows as ±0. Otherwise buying puts a minus sign in front and selling a
		// plus, so buying with a total of 50 reads -50.
		dialog.totalLabel.setText((total == 0 ? String.valueOf('±') : (dialog.buying ? "-" : "+")) + total);
		dialog.submitButton.setEnabledState(dialog.amountField.getValue() > 0 ? ButtonState.ENABLED : ButtonState.DISABLED);
	}

}
