/*
 * Supplies the quick game list model for a loading screen; each bind call returns a new
 * QuickGameListModelImpl and does not read the resolver passed to it.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.QuickGameListModelImpl;
import com.elvovex.lib.event.editor.QuickGameListProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ScenePanelFactory extends QuickGameListProviderBase {

	final LoadingScreen owner;

	ScenePanelFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new QuickGameListModelImpl();
	}

}
