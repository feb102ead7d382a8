/*
 * Close listener handed to the settlement dialog's base class: on close it records the info-close
 * tutorial step, then forwards onClose.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;

class SettlementCloseAction implements RelationPanelListener {

	final SettlementListener listener;
	
	SettlementCloseAction(SettlementListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClose() {
		// cancel settlement action
		Tutorials.register(ActionIcon.INFO_CLOSE);
		listener.onClose();
	}

}
