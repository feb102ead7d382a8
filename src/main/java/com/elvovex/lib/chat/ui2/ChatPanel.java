/*
 * Shows a ChatController as a view. Its channel, user and mailbox setters pass their values to the
 * controller, and text events from its rows come back through a ChatPanelListener into the
 * listener field. The no-argument constructor gets the controller from the shared resolver, while
 * ChatScreen passes in one from its own scope.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.daemon.Components;

public class ChatPanel extends DelegatingView {
	
	TextListener listener;
	
	public ChatPanel() {
		this((ChatController) DelegatingView.RESOLVER.resolve(ChatController.FACTORY));
	}
	
	public ChatPanel(ChatController chatController) {
		super(chatController);
		chatController.setTextListener(new ChatPanelListener(this));
	}
	
	@Override
	public ViewHost getDelegate() {
		return controller();
	}

	public ChatController controller() {
		return (ChatController) super.getDelegate();
	}

	public void setListener(TextListener l) {
		this.listener = l;
	}
	
	public void setChannel(Components channel) {
		controller().setChannel(channel);
	}
	
	public void setUser(Member user) {
		controller().setUser(user);
	}
	
	public void setConversation(MailboxCache mail) {
		controller().setConversation(mail);
	}
	
}
