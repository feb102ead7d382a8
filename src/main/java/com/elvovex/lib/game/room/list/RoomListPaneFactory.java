/*
 * Key for RoomListPane; each createBinding call returns a new RoomListPaneProvider tied to this
 * key.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoomListPaneFactory extends Key {

	public RoomListPaneSupplier create() {
		return new RoomListPaneProvider(this);
	}
	
	@Override
	public Binding createBinding() {
		return create();
	}
	
}
