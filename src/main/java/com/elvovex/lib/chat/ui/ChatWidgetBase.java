/*
 * Abstract chat widget contract that ChatController drives; concrete widgets come from a registry
 * under the shared factory key.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class ChatWidgetBase extends ViewHost {

	/**
	 * One key shared with every provider's getKey, so a registry lookup under it yields a chat
	 * widget.
	 */
	public static final Key factory = new ChatWidgetFactory();

	protected ChatWidgetBase(Resolver res) {
		super(res);
	}
	
	public abstract void setMaxLines(int maxLines);
	
	public abstract void setUserSettings(MailResolver mailResolver);
	
	public abstract void setUser(Member readUser);
	
	public abstract void setMessageSink(ChatCommandListener scanner);
	
	public abstract void addChat(Message chat);
	
}
