/*
 * Abstract contract for the chat screen, created through FACTORY, whose binding builds a
 * ChatScreen. It takes a channel, a user and a conversation id, and reports text events to one
 * TextCallback.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.daemon.Components;

public abstract class ChatScreenController extends ViewHost {

	public static final Key FACTORY = new ChatScreenProvider();
	
	protected ChatScreenController(Resolver r) {
		super(r);
	}
	
	public abstract void setChannel(Components account);
	public abstract void setUser(Member user);
	public abstract void setConversation(AudienceId id);
	public abstract void setTextCallback(TextCallback handler);
	
}
