/*
 * Cancel handler that closes the demolish panel and sends the listener the same onComplete call as
 * a demolition.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DemolishCancelAction extends ButtonAdapter2 {
	
	final DemolishPanel panel;
	final DemolishListener callback;

	DemolishCancelAction(DemolishPanel panel, DemolishListener callback) {
		this.panel = panel;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		// close panel
		panel.close();
		callback.onComplete();
	}
	
}
