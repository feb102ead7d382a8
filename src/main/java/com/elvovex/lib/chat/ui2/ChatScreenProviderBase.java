/*
 * Base for bindings under ChatScreenController.FACTORY, and the final getKey keeps every subclass
 * on that key.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ChatScreenProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ChatScreenController.FACTORY;
	}
	
}
