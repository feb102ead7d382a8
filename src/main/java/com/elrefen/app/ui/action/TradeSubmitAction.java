/*
 * Submit action for the trade dialog. It queues a buy or a sell of the entered amount on the
 * controller, commits it, closes the dialog and notifies the listener.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class TradeSubmitAction extends ButtonAdapter2 {

	final TradeDialog dialog;
	final MapView gameView;
	final TradeListener listener;
	
	TradeSubmitAction(TradeDialog dialog, MapView gameView, TradeListener listener) {
		this.dialog = dialog;
		this.gameView = gameView;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		// notify tutorial
		Tutorials.register(ActionIcon.TRADE_CONFIRM);
		
		// add trade action
		int amount = dialog.amountField.getValue();
		if (dialog.buying) {
			gameView.getController().buy(dialog.good, amount);
		} else {
			gameView.getController().sell(dialog.good, amount);
		}
		
		// commit follows the buy or sell, so the order is committed before the dialog closes and
		// onTradeComplete fires.
		gameView.getController().commit();
		dialog.close();
		listener.onTradeComplete();
	}
	
}
