/*
 * Abstract screen for a games list, registered under the FACTORY key. Implementations take a room
 * and its info, report selections to a listener and expose the loaded games view.
 */
package com.elvovex.lib.game.room.list;

public abstract class GamesListScreenBase extends com.elvovex.lib.delegate.ViewHost {

	/** Factory key. */
	public static final com.elvovex.lib.delegate.Key FACTORY = new GamesListScreenFactory(); 

	protected GamesListScreenBase(com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);
	}
	
	// ****************************************************************************************************************************

	public abstract void setListener(GamesListSelectionListener listener);
	public abstract void setRoom(com.elvovex.lib.room.cache.Room room, com.elvovex.lib.cache2.CacheView roomInfo);
	public abstract com.elvovex.lib.cache2.CacheView getGames();

	/** Same as setListener. */
	public final void addListener(GamesListSelectionListener listener) {
		// Only calls setListener, so its effect is whatever setListener does.
		setListener(listener);
	}

}
