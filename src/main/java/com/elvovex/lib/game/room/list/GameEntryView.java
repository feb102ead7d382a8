/*
 * Abstract room list entry, created through the static factory key. Callers set a change callback
 * first and then call populate once with the session, room manager, room info, enrollment slot,
 * local flag and page.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.room.cache.Room;

public abstract class GameEntryView extends ViewHost {

	public static final Key factory = new GameEntryFactoryType();

	protected GameEntryView(Resolver res) {
		super(res);
	}

	public abstract void setListener(RoomChangeCallback listener);
	
	public abstract void populate(Room main, PlayRoomManager room, com.elvovex.lib.chess.tournament.Room roomInfo, Slot slot, boolean local, PageSet page);

}
