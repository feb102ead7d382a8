/*
 * Registry key whose binding is a new ChatWidgetProvider tied to this key.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ChatWidgetFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public ChatWidgetProviderBase createProvider() {
		return new ChatWidgetProvider(this);		
	}
	
}
