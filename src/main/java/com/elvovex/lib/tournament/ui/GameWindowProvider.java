/*
 * Binding that creates a new EnrollmentPanel on every bind, scoped to the given parent and with
 * null as its second argument.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GameWindowProvider extends GameWindowSource {
	
	final GameWindowFactory factory;

	GameWindowProvider(GameWindowFactory factory) {
		this.factory = factory;
	}

	
	@Override
	public ScopedResolver bind(Resolver parent) {
		return createWindow(parent);
	}

	public GameWindowBase createWindow(Resolver parent) {
		return new EnrollmentPanel(parent, null);
	}
}
