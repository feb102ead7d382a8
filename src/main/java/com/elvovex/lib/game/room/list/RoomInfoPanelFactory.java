/*
 * Key for RoomInfoPanel; each createBinding call returns a new RoomInfoPanelProvider tied to this
 * key.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoomInfoPanelFactory extends Key {

	public RoomInfoPanelSupplier create() {
		return new RoomInfoPanelProvider(this);
	}
	
	@Override
	public Binding createBinding() {
		return create();
	}
	
}
