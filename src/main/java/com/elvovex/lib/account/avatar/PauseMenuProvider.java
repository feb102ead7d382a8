/*
 * Binding created by PauseMenuFactory. Each bind builds a new PauseMenu that resolves its nested
 * views, such as the sound settings, through the given resolver.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PauseMenuProvider extends PauseMenuProviderBase {
	
	final PauseMenuFactory owner;
	
	PauseMenuProvider(PauseMenuFactory owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPauseMenu(resolver);
	}

	public PauseMenuBase createPauseMenu(Resolver resolver) {
		return new PauseMenu(resolver);
	}

}
