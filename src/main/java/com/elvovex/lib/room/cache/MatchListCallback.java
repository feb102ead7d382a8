/*
 * First step of openMatch, run once the play-room manager is loaded and the handle is viewed. It
 * reads the forums of that handle and hands them to a GameCountCallback, which reports back
 * through this object's callback.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.store.PlayRoomHandle;

class MatchListCallback implements Callback {

    final Room room;
    final Callback callback ;

    MatchListCallback(Room room, Callback callback) {
        this.room = room;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        PlayRoomHandle handle = (PlayRoomHandle)result ;

        // load all games: a match has exactly one
        handle.readForums(new GameCountCallback(this, handle), 0, Long.MAX_VALUE);
    }

    @Override
    public void onProgress(float done) {
        // do nothing
    }

    @Override
    public void onError(TaskException e) {
        callback.onError(e) ;
    }

}
