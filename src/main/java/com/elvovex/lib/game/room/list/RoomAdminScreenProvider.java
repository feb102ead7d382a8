/*
 * Binding that, when bound, builds a new RoomAdminPage on the parent resolver given to bind.
 */
package com.elvovex.lib.game.room.list;

class RoomAdminScreenProvider extends RoomAdminScreenHolder {
	
	final RoomAdminScreenFactory factory;
	
	RoomAdminScreenProvider(RoomAdminScreenFactory factory) {
		this.factory = factory;
	}

	@Override
	public com.elvovex.lib.delegate.ScopedResolver bind(com.elvovex.lib.delegate.Resolver parent) {
		return createScreen(parent);
	}

	public RoomAdminScreen createScreen(com.elvovex.lib.delegate.Resolver parent) {
		return new RoomAdminPage(parent);
	}

}
