/*
 * Passes show-room requests from a room pane on to whatever selection handler the holder has at
 * call time.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.game.store.PlayRoomManager;

/**
 * Forwards all calls to the holder's listener.
 */
class GamesListForwarder implements RoomActionHandler {
	
	final GamesListHolder holder;
	GamesListForwarder(GamesListHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void showRoom(PlayRoomManager room, PageSet pageSet) {
		// The holder's listener is read on every call, so one set after construction still gets
		// requests; while it is null, the request is dropped.
		if (holder.listener != null) {
			holder.listener.showRoom(room, pageSet);
		}
	}
}
