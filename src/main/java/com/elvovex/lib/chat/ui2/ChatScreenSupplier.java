/*
 * Binding that answers a ChatScreenController.FACTORY lookup with a new ChatScreen on every bind
 * call, ignoring the resolver it is given.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ChatScreenSupplier extends ChatScreenProviderBase {
	
	final ChatScreenProvider factory;

	ChatScreenSupplier(ChatScreenProvider f) {
		this.factory = f;
	}
	
	public ChatScreenController createScreen(Resolver r) {
		return new ChatScreen();
	}
	
	@Override
	public ScopedResolver bind(Resolver r) {
		return createScreen(r);
	}
	
}
