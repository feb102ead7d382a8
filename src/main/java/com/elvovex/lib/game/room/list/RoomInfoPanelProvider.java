/*
 * Binding that creates a new DefaultRoomInfoPanel for the resolver passed to bind and returns that
 * panel as the ScopedResolver.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RoomInfoPanelProvider extends RoomInfoPanelSupplier {

	final RoomInfoPanelFactory factory;
	
	RoomInfoPanelProvider(RoomInfoPanelFactory factory) {
		this.factory = factory;
	}

	public RoomInfoPanel create(Resolver resolver) {
		return new DefaultRoomInfoPanel(resolver);
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return create(resolver);
	}

}
