/*
 * Handles the answer to the leave dialog shown by LeaveGroupAction. Index 0 (Desert) sends a null
 * role for the current user in the panel's group, with a "leaving..." progress field, handed to
 * DesertGroupTask. Index 1 (Cancel) and any other index do nothing.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.auth.key.Role;

/**
 * Handles the leave/desert confirmation.
 */
class LeaveConfirmation implements Callback {
	
	final LeaveGroupAction leaveAction;
	
	LeaveConfirmation(LeaveGroupAction leaveAction) {
		this.leaveAction = leaveAction;
	}

	@Override
	public void onSelect(int index) {
		switch (index) {
			case 0:
				// Created before the request so DesertGroupTask can close it.
				final TextField progress = TextField.create(Messages.translate("leaving[i18n]: leaving") + "...");
				leaveAction.screen.session.getServices().getUserManager().setRole(
						new DesertGroupTask(this, progress), 
						leaveAction.screen.group, 
						leaveAction.screen.session.getServices().getUserManager().getUser(), 
						(Role)null);
				break;
			case 1: break; // no action
		}
	}

	@Override
	public void onCancel() {
		// ignore
	}
}
