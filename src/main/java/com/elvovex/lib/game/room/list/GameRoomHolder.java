/*
 * Holds a resolved game entry view as its delegate, keeps the room info, and forwards the entry's
 * change events to an optional outer listener. The constructor installs the forwarder before
 * calling populate, so the button actions created during population already have a callback to
 * call.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.room.cache.Room;

public class GameRoomHolder extends DelegatingView {

	/**
	 * May stay null or be set later; the forwarder checks it on every event.
	 */
	RoomChangeListener listener;
	
	private com.elvovex.lib.chess.tournament.Room roomInfo;

	@Override
	public ViewHost getDelegate() {
		return getGameEntry();
	}

	public GameRoomHolder(Room origin, PlayRoomManager room, com.elvovex.lib.chess.tournament.Room roomInfo, Slot slot, boolean local, PageSet page) {
		// Resolves an entry view from the shared resolver by the game entry key and casts it.
		this((GameEntryView)DelegatingView.RESOLVER.resolve(GameEntryView.factory), origin, room, roomInfo, slot, local, page);
	}
	
	public GameRoomHolder(GameEntryView entry, Room origin, PlayRoomManager room, com.elvovex.lib.chess.tournament.Room roomInfo, Slot slot, boolean local, PageSet page) {
		super(entry);
		
		this.roomInfo = roomInfo;

		// keeping track of changes...
		entry.setListener(new RoomListenerForwarder(this));

		// populate entry view
		entry.populate(origin, room, roomInfo, slot, local, page);
	}

	public GameEntryView getGameEntry() {
		return (GameEntryView)super.getDelegate();
	}
	
	public void setListener(RoomChangeListener listener) {
		this.listener = listener;
	}
	
	public com.elvovex.lib.chess.tournament.Room getRoomInfo() {
		return roomInfo;
	}

}
