/*
 * Used by loadSheetRange: for each room record in the returned list, it refreshes the session of a
 * matching cached PlayRoomManager, then passes the whole list on to the caller. Progress and
 * errors are forwarded.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.suid.KeyedList;

final class StreamCallback implements Callback {

    final Room room;
    private Callback callback;

    StreamCallback(Room room, Callback callback) {
        this.room = room;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        KeyedList chessRooms = (KeyedList)result;

        if (chessRooms != null) {
            // One lock is held for the whole loop, so Room's cache lookups and dispose cannot
            // interleave with the updates.
            synchronized(room.lock) {
                for (int i=0; i<chessRooms.size(); i++) {
                    com.elvovex.lib.chess.tournament.Room chessRoom = (com.elvovex.lib.chess.tournament.Room)chessRooms.get(i);
                    // Null entries in the list are skipped; a null list skips the loop entirely
                    // but is still forwarded.
                    if (chessRoom != null) {
                        PlayRoomManager notifyTask = (PlayRoomManager)room.cache.get(chessRoom.getRoomKey());
                        if (notifyTask != null) {
                            notifyTask.setRoomSession(chessRoom);
                        }
                    }
                }
            }
        }
        callback.onSuccess(chessRooms);
    }

    @Override
    public void onProgress(float done) {
        // forward progress
        callback.onProgress(done);
    }

    @Override
    public void onError(TaskException e) {
        callback.onError(e);
    }

}
