/*
 * Shows a ChatScreenController as a view. Its setters pass channel, user and conversation id to
 * the controller, and text events come back through a ChatBoxListener into the listener field. The
 * no-argument constructor gets the controller from the shared resolver, and the factory key behind
 * that lookup builds a ChatScreen.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.daemon.Components;

public class ChatBoxPanel extends DelegatingView {
	
	/**
	 * ChatBoxListener reads this field directly, and while it is null every text event is dropped.
	 */
	TextHandler listener;
	
	public ChatBoxPanel() {
		this((ChatScreenController) DelegatingView.RESOLVER.resolve(ChatScreenController.FACTORY));
	}
	
	public ChatBoxPanel(ChatScreenController chatScreenController) {
		super(chatScreenController);
		chatScreenController.setTextCallback(new ChatBoxListener(this));
	}
	
	@Override
	public ViewHost getDelegate() {
		return controller();
	}

	public ChatScreenController controller() {
		return (ChatScreenController) super.getDelegate();
	}

	public void setListener(TextHandler listener) {
		this.listener = listener;
	}
	
	public void setChannel(Components account) {
		controller().setChannel(account);
	}
	
	/**
	 * The controller looks up the mailbox using the stored channel and user, so set those first.
	 */
	public void setHistory(AudienceId aid) {
		controller().setConversation(aid);
	}
	
	public void setUser(Member user) {
		controller().setUser(user);
	}

}
