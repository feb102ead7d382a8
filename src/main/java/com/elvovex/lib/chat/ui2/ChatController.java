/*
 * Abstract controller behind a message list view, created through the FACTORY key, whose binding
 * builds a DefaultChatController. Callers give it a channel, a user and a mailbox to show, and
 * register one receiver for text events from its rows.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.daemon.Components;

public abstract class ChatController extends ViewHost {

	public static final Key FACTORY = new ChatControllerProvider();
	
	protected ChatController(Resolver r) {
		super(r);
	}
	
	public abstract void setChannel(Components channel);
	public abstract void setUser(Member user);
	
	public abstract void setTextListener(TextReceiver listener);
	
	public abstract void setConversation(MailboxCache mail);
	
}
