/*
 * Close callback for the coin-offer warning; its run shows the Continue/Cancel confirmation of the
 * dialog behind the warning listener.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.common.ui.OnceCallback;

class WarningCloseListener extends OnceCallback {

	final WarningDialogListener listener;
	
	WarningCloseListener(WarningDialogListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.dialog.showConfirmation();
	}
	
}
