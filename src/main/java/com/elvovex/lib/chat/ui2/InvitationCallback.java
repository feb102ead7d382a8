/*
 * Listener for one invitation's mailbox entry fetch; whether it finishes or fails, it tells
 * InvitationSender to move on, so one failure does not stop the remaining invitations.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class InvitationCallback extends ThreadedListener {
	
	final InvitationSender sender;

	InvitationCallback(InvitationSender sender) {
		super();
		this.sender = sender;
	}

	@Override
	public void doProgress(float p) {
		// ignore
	}
	
	@Override
	public void doDone() {
		// done
		sender.sendNext();
	}
	
	@Override
	public void doError(TaskException e) {
		Log2.error("Error sending invitation.", e);
		// go on with the rest
		sender.sendNext();
	}
	
}
