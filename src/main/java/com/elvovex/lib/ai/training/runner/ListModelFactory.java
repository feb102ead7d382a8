/*
 * Provides a FileSelectorPanel through bind and constructs a new panel on each call. The
 * LoadingScreen given to the constructor is held in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.FileSelectorPanel;
import com.elvovex.lib.ui.widget2.FileSelectorProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ListModelFactory extends FileSelectorProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ListModelFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new FileSelectorPanel();
	}
}
