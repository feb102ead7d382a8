package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.store.PlayRoomManager;

/**
 * Puts the manager into the cache under its room session key.
 */
class CachePutCallback implements Callback {

    final Room room;
    final Callback callback;

    CachePutCallback(Room room, Callback callback) {
        this.room = room;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        PlayRoomManager store = (PlayRoomManager)result;

        // store in cache for re-use
        synchronized(room.lock) {
            room.cache.put(store.getRoomSession().getKey(), store);
        }

        // return
        callback.onSuccess(store);
    }

    @Override
    public void onProgress(float done) {
        // do nothing
    }

    @Override
    public void onError(TaskException e) {
        callback.onError(e);
    }

}
