/*
 * Base binding whose final getKey ties every subclass to RoomPane.FACTORY.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RoomPaneSupplier implements Binding  {

	@Override
	public final Key getKey() {
		return RoomPane.FACTORY;
	}

}
