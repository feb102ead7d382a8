/*
 * Passes trade dialog events back to its TradePanel: after a completed trade it recomputes the
 * panel's buttons and prices, then calls the outside refresh listener. Closing the dialog triggers
 * nothing.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ui.action.TradeListener;

class TradePanelListener implements TradeListener {
	final TradePanel owner;
	final TradeRefreshListener listener;
	
	TradePanelListener(TradePanel owner, TradeRefreshListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onTradeComplete() {
		owner.refreshButtons();
		listener.refresh();
	}

	@Override
	public void onClose() {
	}
}
