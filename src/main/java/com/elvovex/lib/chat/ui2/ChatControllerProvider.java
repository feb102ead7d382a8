/*
 * Key for ChatController whose binding is a ChatControllerSupplier that builds the controller.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ChatControllerProvider extends Key {

	public ChatControllerFactoryBase createProvider() {
		return new ChatControllerSupplier(this);
	}

	@Override
	public Binding createBinding() {
		return createProvider();
	}
}
