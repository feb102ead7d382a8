/*
 * Binding that answers a ChatController.FACTORY lookup by building a new DefaultChatController on
 * every bind call.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ChatControllerSupplier extends ChatControllerFactoryBase {
	
	final ChatControllerProvider factory;

	ChatControllerSupplier(ChatControllerProvider f) {
		this.factory = f;
	}
	
	/**
	 * The resolver is not used, because the controller is built on Registry.DEFAULT.
	 */
	public ChatController createController(Resolver r) {
		return new DefaultChatController();
	}
	
	@Override
	public ScopedResolver bind(Resolver r) {
		return createController(r);
	}
	
}
