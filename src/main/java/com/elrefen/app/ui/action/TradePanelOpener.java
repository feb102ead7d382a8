/*
 * Tile-selection listener that opens the trade details panel for the chosen tile of the current
 * settlement, then casts the application context to ViewSpecParser and flushes it.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;

class TradePanelOpener implements TileSelectListener {

	final SettlementPanel panel;
	
	TradePanelOpener(SettlementPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onTileSelected(Estate tile) {
		panel.tradePanel.setSelection(panel.settlement, tile);
		panel.showPanel(panel.tradePanel);
		((ViewSpecParser) AppContextHolder.getContext()).flush();
	}
	
}
