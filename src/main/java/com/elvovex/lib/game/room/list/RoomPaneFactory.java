/*
 * Key for RoomPane; each createBinding call returns a new RoomPaneProvider tied to this key.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoomPaneFactory extends Key {

	public RoomPaneSupplier create() {
		return new RoomPaneProvider(this);
	}
	
	@Override
	public Binding createBinding() {
		return create();
	}
	
}
