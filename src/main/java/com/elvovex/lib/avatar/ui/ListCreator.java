/*
 * Binding for the list key. bind creates a DefaultListPanel in the given scope, so its entry
 * previews are resolved from that scope.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ListCreator extends AbstractListCreator {

	final ListFactory factory;
	
	ListCreator(ListFactory factory) {
		super();
		this.factory = factory;
	}
	
	@Override public ScopedResolver bind(Resolver scope) {
		return createPanel(scope);
	}

	public AbstractListPanel createPanel(Resolver scope) {
		return new DefaultListPanel(scope);
	}

}
