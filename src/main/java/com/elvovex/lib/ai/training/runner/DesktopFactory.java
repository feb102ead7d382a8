/*
 * Provides an EventPanel through bind, a new instance on each call, and stores the LoadingScreen
 * it was built for in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.EventPanel;
import com.elvovex.lib.event.editor.ViewFactoryBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DesktopFactory extends ViewFactoryBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ DesktopFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new EventPanel();
	}
}
