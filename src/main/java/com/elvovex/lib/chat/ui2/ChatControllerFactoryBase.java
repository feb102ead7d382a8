/*
 * Base for bindings under ChatController.FACTORY, and the final getKey keeps every subclass on
 * that key.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ChatControllerFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return ChatController.FACTORY;
	}
	
}
