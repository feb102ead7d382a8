/*
 * Binding that creates a new GamesListScreen for the resolver passed to bind and returns it as the
 * ScopedResolver.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RoomPaneProvider extends RoomPaneSupplier {

	final RoomPaneFactory factory;
	
	RoomPaneProvider(RoomPaneFactory factory) {
		this.factory = factory;
	}

	public RoomPane create(Resolver resolver) {
		return new GamesListScreen(resolver);
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return create(resolver);
	}

}
