/*
 * Binding that returns a new GuideWindow for the given resolver on each bind call.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;

class GuideWindowProvider extends GuideWindowProviderBase {

	final GuideWindowFactory factory;
	
	GuideWindowProvider(GuideWindowFactory factory) {
		this.factory = factory;
	}

	@Override
	public GuideWindowBase bind(Resolver resolver) {
		return new GuideWindow(resolver);
	}

}
