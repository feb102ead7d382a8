/*
 * Binding for the loading-list key. bind creates a LoadingPanel in the given scope without a
 * scroll bar, because the one-argument constructor passes false.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class LoadingListCreator extends AbstractLoadingListCreator {

	final LoadingListFactory factory;
	
	LoadingListCreator(LoadingListFactory factory) {
		super();
		this.factory = factory;
	}
	
	@Override public ScopedResolver bind(Resolver scope) {
		return createPanel(scope);
	}

	public AbstractLoadingPanel createPanel(Resolver scope) {
		return new LoadingPanel(scope);
	}

}
