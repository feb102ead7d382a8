package com.elvovex.lib.game.room.list;

import com.elvovex.lib.match.pool.PlanSpaceKey;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.cache2.PageSet;

/**
 * Callback for information regarding an event that
 * is part of a Room.
 */
public interface RoomEventListener {

	/**
	 * Indicates that the status has changed for the given event.
	 * @param eventKey the event key.
	 */
	public void onStatusChanged(final PlanSpaceKey eventKey);
	
	/**
	 * Update callback to indicate a changed room cache.
	 * @param manager the manager.
	 * @param cache the cache.
	 */
	public void onRoomUpdated(final PlayRoomManager manager, final PageSet cache);
	
}
