/*
 * Base binding whose final getKey ties every subclass to RoomListPane.FACTORY.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RoomListPaneSupplier implements Binding  {

	@Override
	public final Key getKey() {
		return RoomListPane.FACTORY;
	}

}
