/*
 * Binding that creates a new OpenRoomList for the resolver passed to bind and returns that list as
 * the ScopedResolver.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RoomListPaneProvider extends RoomListPaneSupplier {

	final RoomListPaneFactory factory;
	
	RoomListPaneProvider(RoomListPaneFactory factory) {
		this.factory = factory;
	}

	public RoomListPane create(Resolver resolver) {
		return new OpenRoomList(resolver);
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return create(resolver);
	}

}
