/*
 * When run, opens a question dialog with Accept, Reject and Cancel buttons. The chosen index goes
 * to an AcceptRejectDialogListener that holds this action, so it can reach the panel through the
 * panel field.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.ui.widget2.ActionCallback;

/** Action asking to accept or reject the user. */
class AcceptRejectAction implements ActionCallback {
	
	final UserListPanel panel;
	
	AcceptRejectAction(UserListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void run() {
		// The button order is part of the contract: the listener reads index 0 as accept and index
		// 1 as reject.
		Ui.showDialog(MessageType.QUESTION, Messages.translate("AcceptOrReject[i18n]: Accept or Reject?"), Messages.translate("AcceptOrRejectTheUserETC[i18n]: Do you want to accept or reject the user?"), new AcceptRejectDialogListener(this), new CharSequence[] { Messages.translate("Accept[i18n]: Accept"), Messages.translate("Reject[i18n]: Reject"), Messages.translate("Cancel[i18n]: Cancel") });
	}
	
}
