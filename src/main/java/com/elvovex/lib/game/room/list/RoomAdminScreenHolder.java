/*
 * Base binding whose key is always RoomAdminScreen.FACTORY, fixed by the final getKey.
 */
package com.elvovex.lib.game.room.list;

public abstract class RoomAdminScreenHolder implements com.elvovex.lib.delegate.Binding {
	
	@Override
	public final com.elvovex.lib.delegate.Key getKey() {
		return RoomAdminScreen.FACTORY;
	}

}
