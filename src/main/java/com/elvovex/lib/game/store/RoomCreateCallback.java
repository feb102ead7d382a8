/*
 * Bridges room lookup to manager setup: joinRoom hands it to the room cache's loadRoom, and when
 * the Room arrives it runs createRoom with the same callback, so the caller hears back only after
 * the manager's later setup steps. Load errors go straight to that callback.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.online.play.room.cache.RoomCache;
import com.elvovex.lib.a.task.TaskException;

final class RoomCreateCallback implements Callback {
	
    final Callback callback;
    final RoomCache cacheRoom;
    
    RoomCreateCallback(Callback callback, RoomCache cacheRoom) {
    	this.callback = callback;
    	this.cacheRoom = cacheRoom;
    }

    @Override
    public void onSuccess(Object result) {
    	onRoom((Room) result);
    }

    @Override
    public void onProgress(float progress) {
    }

    public void onRoom(Room room) {
    	PlayRoomManager.createRoom(callback, cacheRoom, room);
    }

    @Override
    public void onError(TaskException exception) {
    	callback.onError(exception);
    }

}
