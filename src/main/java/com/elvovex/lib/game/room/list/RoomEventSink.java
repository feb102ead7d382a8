package com.elvovex.lib.game.room.list;

import com.elvovex.lib.match.pool.PlanSpaceKey;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.cache2.PageSet;

/**
 * Callback for events of a room.
 */
public interface RoomEventSink {

	/**
	 * Indicates that the status has changed for the given key.
	 * @param key the {@link PlanSpaceKey}.
	 */
	public void onStatusChanged(final PlanSpaceKey key);
	
	/**
	 * Indicates that the room was updated.
	 * @param manager - the {@link PlayRoomManager}
	 * @param room - room cache
	 */
	public void onRoomUpdated(final PlayRoomManager manager, final PageSet room);
	
}
