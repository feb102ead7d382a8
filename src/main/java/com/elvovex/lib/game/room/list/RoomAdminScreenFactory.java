/*
 * Key whose binding is a RoomAdminScreenProvider holding this key, which builds the room admin
 * screen.
 */
package com.elvovex.lib.game.room.list;

final class RoomAdminScreenFactory extends com.elvovex.lib.delegate.Key {

	@Override
	public com.elvovex.lib.delegate.Binding createBinding() {
		return createHolder();
	}
	
	public RoomAdminScreenHolder createHolder() {
		return new RoomAdminScreenProvider(this);
	}
	
}
