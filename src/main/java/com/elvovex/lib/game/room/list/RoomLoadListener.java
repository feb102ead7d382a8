/*
 * Same shape as RoomAdminListener: a loaded room manager, then a done signal.
 */
package com.elvovex.lib.game.room.list;

public interface RoomLoadListener {
	
	void onLoaded(com.elvovex.lib.game.store.PlayRoomManager playRoom);
	void onDone();
	
}
