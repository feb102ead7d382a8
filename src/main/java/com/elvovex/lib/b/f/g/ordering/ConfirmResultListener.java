/*
 * Maps the answer to the confirmation question: index 0 (Continue) calls the dialog's
 * ConfirmCallback.onAccept, while other options and a cancel do nothing.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.common.ui.Callback;

class ConfirmResultListener implements Callback {

	final ConfirmDialogView dialog;
	
	ConfirmResultListener(ConfirmDialogView dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onSelect(int option) {
		if (option == 0) {
			dialog.callback.onAccept();
		}
	}

	@Override
	public void onCancel() {
		// nothing...
	}
	
}
