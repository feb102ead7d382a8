/*
 * Trade dialog listener that adds onTradeComplete, which is called after a trade has been
 * committed.
 */
package com.elrefen.app.ui.action;

public interface TradeListener extends RelationPanelListener {

	void onTradeComplete();
	
}
