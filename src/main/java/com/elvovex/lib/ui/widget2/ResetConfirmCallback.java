/*
 * Clears the panel's picture when the first dialog option, Reset, is chosen; any other index, and
 * cancel, leave it unchanged.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.common.ui.Callback;

class ResetConfirmCallback implements Callback {

	final ResetConfirm confirm;
	
	ResetConfirmCallback(ResetConfirm confirm) {
		this.confirm = confirm;
	}
	
	@Override
	public void onSelect(int i) {
		// first option is "Reset"
		if (i == 0) {
			this.confirm.panel.setImage((Pict)null);
		}
	}

	@Override
	public void onCancel() {
		// nothing to do
	}

}
