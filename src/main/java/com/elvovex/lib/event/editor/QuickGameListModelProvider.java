/*
 * Binding created by QuickGameListModelFactory. Each bind call returns a new
 * QuickGameListModelImpl built with its no-argument constructor.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class QuickGameListModelProvider extends QuickGameListProviderBase {

	final QuickGameListModelFactory owner;
	
	QuickGameListModelProvider(QuickGameListModelFactory owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createModel(resolver);
	}
	
	public QuickGameListModel createModel(Resolver resolver) {
		return new QuickGameListModelImpl();
	}
	
}
