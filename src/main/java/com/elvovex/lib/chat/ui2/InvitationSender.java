/*
 * Handles one member's invitation: once the mailbox loads, it fetches the entry named by the
 * action's mail key, and InvitationCallback reports back through sendNext. sendNext disables that
 * member in the dialog, then either continues with the shared list or, once it is empty, closes
 * the text field and shows a sent notice.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.MandateDialog;
import com.elvovex.lib.mail.MailboxCache;

import java.util.List;

class InvitationSender extends ThreadedCallback {
	
	final FriendInviteCallback outer;
	final MandateDialog dialog;
	final Member member;
	/**
	 * The same list object that inviteNext removes from, shared by every sender in one run.
	 */
	final List list;
	final TextField textField;

	InvitationSender(FriendInviteCallback outer, MandateDialog dialog, Member member, List list, TextField textField) {
		this.outer = outer;
		this.dialog = dialog;
		this.member = member;
		this.list = list;
		this.textField = textField;
	}
	
	@Override
	public void doSuccess(Object result) {
		sendInvitation((MailboxCache)result);
	}

	@Override
	public void doProgress(float p) {
		// ignore
	}
	
	public void sendInvitation(final MailboxCache mailbox) {
		// send invitation
		mailbox.fetchEntry(new InvitationCallback(this), outer.action.mailKey);
	}
	
	@Override
	public void doError(TaskException e) {
		// A failed mailbox load still counts as handled: the member is disabled and the run goes
		// on.
		Log2.error("Error sending invitation.", e);
		// send another
		this.sendNext();
	}

	final void sendNext() {
		// done sending this invitation
		dialog.setEnabled(member, false);
		// next, if any
		if (list.size() > 0) {
			// invite next
			outer.inviteNext(dialog, list, textField);
		} else {
			textField.close();
			outer.account.getUndoManager().getNotifications().show(Messages.translate("InvitationSent[i18n]: Invitation Sent")); 
		}
	}
	
}
