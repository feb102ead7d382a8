/*
 * Turns the dialog's chosen button index into a member-change call on the owning panel's listener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.common.ui.Callback;

class AcceptRejectDialogListener implements Callback {
	
	final AcceptRejectAction owner;
	
	AcceptRejectDialogListener(AcceptRejectAction owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect(int i) {
		// Index 0 approves and index 1 rejects the second element of the panel's group. Any other
		// index, such as Cancel at 2, does nothing.
		if (i == 0) {
			owner.panel.listener.onMemberChange(owner.panel.group.getSecond(), true);
		} else if (i == 1) {
			owner.panel.listener.onMemberChange(owner.panel.group.getSecond(), false);
		}
	}

	@Override
	public void onCancel() {
		// nothing to do
	}

}
