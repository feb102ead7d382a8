/*
 * Button handler that opens the coins dialog.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.store.product.editor.CoinsDialog;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class StartAction extends ButtonAdapter2 {

	final TimerPanel panel;
	
	StartAction(TimerPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * Shows the dialog on each click; the stored panel is not read here.
	 */
	@Override
	public void onClick() {
		// show the coins dialog
		CoinsDialog.show2();
	}

}
