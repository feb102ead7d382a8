package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.base.gui.CloseListener;

/**
 * Shows the confirmation once the warning dialog closes.
 */
class WarningCloseListener extends CloseListener {

	final WarningDialogListener listener;
	
	WarningCloseListener(WarningDialogListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClose() {
		listener.dialog.showConfirmation();
	}
	
}
