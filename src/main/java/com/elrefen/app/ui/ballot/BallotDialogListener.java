/*
 * Relays a click on a ballot entry: it first updates the dialog, then passes the chosen province
 * to the dialog's listener if one is set.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.diplomacy.Province;

class BallotDialogListener implements BallotListener {
	
	final BallotDetailsDialog dialog;
	BallotDialogListener(BallotDetailsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onSelected(Province province) {
		dialog.update();
		if (dialog.listener != null) {
			dialog.listener.onSelected(province);
		}
	}
	
}
