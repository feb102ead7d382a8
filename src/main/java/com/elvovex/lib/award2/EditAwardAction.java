/*
 * Edit button callback on a detail panel that calls onAdd on the panel's AddAwardListener.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.ui.widget2.ActionCallback;

class EditAwardAction implements ActionCallback {

	final AwardDetailPanel panel;
	
	EditAwardAction(AwardDetailPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
        panel.addListener.onAdd();
	}

}
