/*
 * Abstract room info view resolved through the FACTORY key, whose binding creates
 * DefaultRoomInfoPanel instances.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Displays information about a room.
 */
public abstract class RoomInfoPanel extends ViewHost {
	
	public static final Key FACTORY = new RoomInfoPanelFactory();
	
	protected RoomInfoPanel(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Must accept null, because RoomInfoWindow passes null when no room is given.
	 */
	public abstract void setRoom(Room room);

}
