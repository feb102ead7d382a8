package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.gui.DialogListener;

/**
 * Clears the panel image when the first dialog option is chosen.
 */
class ResetConfirmCallback implements DialogListener {

	final ResetConfirm confirm;
	
	ResetConfirmCallback(ResetConfirm confirm) {
		this.confirm = confirm;
	}
	
	@Override
	public void onOption(int i) {
		// first option is "Reset"
		if (i == 0) {
			this.confirm.panel.setImage((Pict)null);
		}
	}

	@Override
	public void onDismiss() {
		// nothing to do
	}

}
