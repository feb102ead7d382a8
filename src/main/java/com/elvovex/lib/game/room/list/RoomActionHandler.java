/*
 * Callback contract for showing a play room manager together with a page set of plays.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.game.store.PlayRoomManager;

public interface RoomActionHandler {

	public void showRoom(PlayRoomManager room, PageSet allPlays);

}
