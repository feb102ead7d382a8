package com.elvovex.lib.game.room.list;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/** Handler for a Room view. */
public abstract class RoomHandler extends ViewHost {
	
	/** The key to the registered component. */
	public static final Key TYPE = new RoomHandlerType();
	
	/**
	 * Creates a Room handler.
	 * @param parent the parent component.
	 */
	protected RoomHandler(Resolver parent) {
		super(parent);
	}
	
	/**
	 * Attaches this handler's view to the given components.
	 */
	public abstract void attachView(Components delegate);
	
  /**
   * Attaches an event listener.
   * @param listener the listener.
   */
  public abstract void attachListener(RoomEventListener listener);

}
