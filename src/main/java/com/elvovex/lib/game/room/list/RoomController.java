package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Controller for room.
 */
public class RoomController extends DelegatingView {

	GamesListListener handler;
	
	@Override
	public ViewHost getDelegate() {
		return getSession();
	}

	/**
	 * Creates a controller based on the game in the system
	 * registry.
	 * @param room the room to display inside.
	 * @param game the game.
	 */
	public RoomController(Room room, CacheView game) {
		// Resolves the screen from the shared factory by GamesListScreenBase.FACTORY; the cast fails if
		// something else is registered there.
		this((GamesListScreenBase) factory.resolve(GamesListScreenBase.FACTORY), room, game);
	}
	
	/**
	 * Creates a controller based on the game.
	 * @param session the display/session.
	 * @param room the room to display inside.
	 * @param game the game.
	 */
	public RoomController(GamesListScreenBase session, Room room, CacheView game) {
		super(session);
		// The listener is added before setRoom so events raised while loading the room are
		// forwarded.
		session.addListener(new ForwardingListener(this));
		session.setRoom(room, game);
	}
	
	public GamesListScreenBase getSession() {
		return (GamesListScreenBase) super.getDelegate(); 
	}


	/** Sets the handler that receives events for this controller.  */
  public void setHandler(GamesListListener handler) {
  	this.handler = handler;
  }
  
  public CacheView getRoomClient() {
  	return getSession().getGames();
  }
}
