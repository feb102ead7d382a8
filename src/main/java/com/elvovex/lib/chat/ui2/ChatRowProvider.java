/*
 * Binding for MessageRow.factory that builds one DiscussionPanel on each bind call.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ChatRowProvider extends RowProvider {
	
	final MessageRowFactory factory;

	ChatRowProvider(MessageRowFactory f) {
		this.factory = f;
	}
	
	/**
	 * The resolver is not passed on, and the row is built with two null arguments.
	 */
	public MessageRow createRow(Resolver r) {
		return new DiscussionPanel(null, null);
	}
	
	@Override
	public ScopedResolver bind(Resolver r) {
		return createRow(r);
	}
	
}
