/*
 * Abstract room admin screen registered under FACTORY, whose binding builds a RoomAdminPage;
 * callers set a RoomAdminListener, then call enter with the realm and the tournament room to show.
 */
package com.elvovex.lib.game.room.list;

public abstract class RoomAdminScreen extends com.elvovex.lib.delegate.Painter {

	/** Factory key. */
	public static final com.elvovex.lib.delegate.Key FACTORY = new RoomAdminScreenFactory(); 

	protected RoomAdminScreen(com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);
	}
	
	// ****************************************************************************************************************************

	public abstract void setListener(RoomAdminListener listener);
	public abstract void enter(com.elvovex.lib.room.cache.Room room, com.elvovex.lib.chess.tournament.Room roomInfo);

}
