package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.account.avatar.DefaultStateListener;

/**
 * Listener for the page shown before confirmation; it checks the coin offer again on entry, since
 * it may have changed.
 */
class WarningDialogListener extends DefaultStateListener {

	final ConfirmDialogView dialog;
	
	WarningDialogListener(ConfirmDialogView dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void enter() {
		if (dialog.locationShare.getCoinOffer() == null) {
			// no coin offer: confirm right away
			dialog.showConfirmation();
		} else {
			// warn first, confirm once the warning is closed
			Ui.showDialog(MessageType.WARNING, dialog.storeName, dialog.target, new WarningCloseListener(this));
		}
	}
	
}
