/*
 * Second step of createRoom: registered with the order service's onConnect, it stores the
 * Tournament it receives on the manager and then enters the room through the room cache.
 * RoomSimpleCallback finishes by handing the manager to the caller. Connect errors go straight to
 * the caller.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.online.play.room.cache.RoomCache;
import com.elvovex.lib.a.task.TaskException;

final class RoomRefreshCallback implements Callback {
	
    final PlayRoomManager room;
    final RoomCache cacheRoom;
    final Callback callback;
    final Room tournamentRoom;
    
    RoomRefreshCallback(PlayRoomManager room, RoomCache cacheRoom, Callback callback, Room tournamentRoom) {
    	this.room = room;
    	this.cacheRoom = cacheRoom;
    	this.callback = callback;
    	this.tournamentRoom = tournamentRoom;
    }

    @Override
    public void onSuccess(Object result) {
    	onTournament((Tournament) result);
    }

    @Override
    public void onProgress(float progress) {
    }

    public void onTournament(Tournament tournament) {
    	// update tournament
    	room.tournament = tournament;

    	// The tournament is set before enterRoom, so it is in place when the caller receives the
    	// manager.
    	cacheRoom.enterRoom(new RoomSimpleCallback(this), tournamentRoom.getKey4());
    }

    @Override
    public void onError(TaskException exception) {
    	callback.onError(exception);
    }

}
