/*
 * Cancel-button action for the trade dialog: it closes the dialog and reports onClose, so no trade
 * is placed.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class TradeCancelAction extends ButtonAdapter2 {
	
	final TradeDialog dialog;
	final TradeListener listener;
	
	TradeCancelAction(TradeDialog dialog, TradeListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		dialog.close();
		listener.onClose();
	}
}
