/*
 * Key for ChatScreenController whose binding is a ChatScreenSupplier that builds the screen.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ChatScreenProvider extends Key {

	public ChatScreenProviderBase createProvider() {
		return new ChatScreenSupplier(this);
	}

	@Override
	public Binding createBinding() {
		return createProvider();
	}
}
