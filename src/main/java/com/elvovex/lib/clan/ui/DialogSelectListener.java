/*
 * Passes a member picked in the investigation pane on to the dialog's SelectionListener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class DialogSelectListener implements PaneSelectListener {

	final InvestigationDialog dialog;
	
	DialogSelectListener(InvestigationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSelect(Member member) {
		// The field is read at each pick, so a listener set after construction still receives it;
		// with none set, the pick is ignored.
		if (dialog.listener != null) {
			dialog.listener.onSelect(member);
		}
	}
	
}
