/*
 * Binding that builds a new chat widget on each bind call.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ChatWidgetProvider extends ChatWidgetProviderBase {

	final ChatWidgetFactory factory;
	
	ChatWidgetProvider(ChatWidgetFactory factory) {
		this.factory = factory;
	}
	
	
	
	@Override
	public ScopedResolver bind(Resolver res) {
		return createWidget(res);
	}
	
	/**
	 * The resolver is ignored; each call returns a fresh ChatWidget with no emoticon icons.
	 */
	public ChatWidgetBase createWidget(Resolver res) {
		return new ChatWidget();
	}
	
}
