/*
 * Sends row events into the controller behind the list: text goes to its text listener, and
 * message ids are stored in the current mailbox with a no-op listener.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.b.e.topic.AccountId;

class RowEventHandler implements MessageListener {
	
	final MessageRowList owner;
	
	RowEventHandler(MessageRowList self) {
		this.owner = self;
	}

	@Override
	public void onText(String text) {
		owner.owner.textListener.onText(text);
	}
	
	@Override
	public void onMessage(AccountId msg) {
		owner.owner.conversation.store(Listener.NOOP, msg);
	}
}
