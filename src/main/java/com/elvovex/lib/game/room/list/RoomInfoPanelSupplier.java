/*
 * Base binding whose final getKey ties every subclass to RoomInfoPanel.FACTORY.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RoomInfoPanelSupplier implements Binding  {

	@Override
	public final Key getKey() {
		return RoomInfoPanel.FACTORY;
	}

}
