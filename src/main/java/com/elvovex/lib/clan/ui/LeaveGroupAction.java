/*
 * Leave button handler on a GroupPanel. An owner of the group gets a warning that another owner
 * must be appointed first. Any other role gets a question dialog whose Desert and Cancel choices
 * reach LeaveConfirmation as indexes 0 and 1.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.auth.key.Role;

/**
 * Handles the "Leave Group" button action being clicked.
 */
class LeaveGroupAction extends ButtonAdapter2 {
	
	final GroupPanel screen;
	
	LeaveGroupAction(GroupPanel screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick() {
		// The result of getMembership is used without a check, so the current user must hold a
		// membership in screen.group when the button is clicked; the role is compared with
		// Role.OWNER by reference.
		if (screen.session.getServices().getUserManager().getMembership(screen.group).getSettings() == Role.OWNER) {
			// fail here we are owner, no allowed
			Ui.showDialog(
					MessageType.WARNING,
					Messages.translate("CannotLeave[i18n]: Cannot Leave"),
					Messages.translate("CannotLeaveGroupETC[i18n]: You cannot leave the group on your own. Appoint a new owner first that can remove you from the group."));
		} else {
			// confirm
			Ui.showDialog(
					MessageType.QUESTION,
					Messages.translate("DesertTheGroupQUE[i18n]: Desert the Group?"),
					Messages.translate("LeaveTheGroupETC[i18n]: Do you really want to leave the group?"),
					new LeaveConfirmation(this), 
					new CharSequence[] {
						Messages.translate("Desert[i18n]: Desert"),
						Messages.translate("Cancel[i18n]: Cancel") 
					});
		}
	}

}
