package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.base.gui.OptionListener;

/**
 * Calls the callback only for option 0; this throws if no callback has been set.
 */
class ConfirmResultListener implements OptionListener {

	final ConfirmDialogView dialog;
	
	ConfirmResultListener(ConfirmDialogView dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onOption(int option) {
		if (option == 0) {
			dialog.callback.onAccept();
		}
	}

	@Override
	public void onCancel() {
		// nothing...
	}
	
}
