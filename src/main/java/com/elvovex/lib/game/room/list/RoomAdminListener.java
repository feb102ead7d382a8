/*
 * Receives the loaded room manager from the admin page, and onDone after a config change or a
 * removal.
 */
package com.elvovex.lib.game.room.list;

public interface RoomAdminListener {
	
	void onLoaded(com.elvovex.lib.game.store.PlayRoomManager loadedRoot);
	void onDone();
	
}
