/*
 * Callback that TradePanel's listener invokes after each completed trade, so views outside the
 * panel can refresh.
 */
package com.elrefen.app.ui.ballot;

public interface TradeRefreshListener {
	
	void refresh();

}
