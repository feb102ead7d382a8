/*
 * Cancel-button action for the abandon dialog: it closes the dialog and reports only onClose, so
 * no settlement is passed on.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AbandonCancelAction extends ButtonAdapter2 {

	final AbandonDialog dialog;
	final AbandonListener listener;
	
	AbandonCancelAction(AbandonDialog dialog, AbandonListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick() {
		dialog.close();
		listener.onClose();
	}

}
