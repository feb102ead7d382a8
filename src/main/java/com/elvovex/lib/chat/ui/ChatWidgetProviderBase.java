/*
 * Base binding whose key is fixed to the chat widget factory key; getKey is final.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ChatWidgetProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ChatWidgetBase.factory;
	}
	
}
