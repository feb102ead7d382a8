/*
 * Binding behind the quick join key: each bind to a resolver creates a new QuickJoinScreen that
 * uses that resolver.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Creates the Quick Join ViewHost.
 */
class QuickJoinScreenCreator extends ScreenProviderBase {
	
	final QuickJoinScreenType owner;
	QuickJoinScreenCreator(QuickJoinScreenType owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver res) {
		return createScreen(res);
	}
	
	/**
	 * Public and not final, so a subclass can return another QuickJoinScreenBase.
	 */
	public QuickJoinScreenBase createScreen(Resolver res) {
		return new QuickJoinScreen(res);
	}
}
