/*
 * Used by reloadSheet: when a fresh room record arrives, it updates the session of any cached
 * PlayRoomManager for that room before forwarding the record. Progress and errors are forwarded
 * unchanged.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.store.PlayRoomManager;

class MoveNotifyCallback implements Callback {

    final Room room;
    final Callback callback;

    MoveNotifyCallback(Room room, Callback callback) {
        this.room = room;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        com.elvovex.lib.chess.tournament.Room chessRoom = (com.elvovex.lib.chess.tournament.Room)result;

        // A null result skips the cache update but is still passed on to the caller.
        if (chessRoom != null) {
            synchronized(room.lock) {
                // Looked up by the record's room key under the lock; a miss means the room is not
                // cached, and nothing is updated.
                PlayRoomManager notifyTask = (PlayRoomManager)room.cache.get(chessRoom.getRoomKey());
                if (notifyTask != null) {
                    notifyTask.setRoomSession(chessRoom);
                }
            }
        }

        callback.onSuccess(chessRoom);
    }

    @Override
    public void onProgress(float done) {
        // forward progress:
        callback.onProgress(done);
    }

    @Override
    public void onError(TaskException e) {
        callback.onError(e);
    }

}
