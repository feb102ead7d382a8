/*
 * Registered by LoadingScreen.doDone; each bind call returns a new, empty TextAreaImpl and uses
 * neither the resolver nor the owning loading screen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.TextAreaImpl;
import com.elvovex.lib.ui.widget2.TextAreaPeerBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EmptyPanelFactory extends TextAreaPeerBase {
		
	final LoadingScreen owner;
	
	EmptyPanelFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new TextAreaImpl();
	}
	
}
