/*
 * Relays a selection from the editor to the TradePanel's current TradeChangeListener. It does
 * nothing while none is set.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class TradePanelListener implements TradeSelectionListener {
	
	final TradePanel panel;

	TradePanelListener(TradePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelect(Member trade) {
		if (panel.listener != null) {
			panel.listener.onChange(trade);
		}
	}
	
}
