/*
 * Confirm-button action for the abandon dialog: it closes the dialog, then hands the dialog's
 * settlement to the listener's onAbandon.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AbandonAction extends ButtonAdapter2 {

	final AbandonDialog dialog;
	final AbandonListener listener;
	
	AbandonAction(AbandonDialog dialog, AbandonListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		dialog.close();
		listener.onAbandon(dialog.settlement);
	}
	
}
