/*
 * Cancel-button handler for the enact dialog: it closes the panel, then reports cancellation,
 * recording no tutorial step.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class EnactCancelListener extends ButtonAdapter2 {
	
	final EnactPanel panel;
	final EnactCallback callback;

	EnactCancelListener(EnactPanel panel, EnactCallback callback) {
		this.panel = panel;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		panel.close();
		callback.onCancel();
	}
	
}
