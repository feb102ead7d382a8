/*
 * Cancel button handler for the abort research dialog: it closes the dialog and calls onAction
 * without touching the research.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class CancelAbortAction extends ButtonAdapter2 {
	
	final AbortResearchDialog dialog;
	final AbortListener listener;
	
	CancelAbortAction(final AbortResearchDialog dialog, final AbortListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}		
	
	@Override
	public void onClick() {
		
		// hide dialog
		dialog.close();
		
		// inform listener
		listener.onAction();
	}
	
}
