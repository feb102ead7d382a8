/*
 * Dialog callback that confirms a redo only when option 0 is chosen; any other option, or a
 * cancel, does nothing.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.common.ui.Callback;

class RedoConfirmListener implements Callback {
	
	final RedoTurnPanel panel;
	
	RedoConfirmListener(RedoTurnPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelect(int id) {
		if (id == 0) {
			panel.listener.onConfirm();
		} 
	}

	@Override
	public void onCancel() {
	}
}
