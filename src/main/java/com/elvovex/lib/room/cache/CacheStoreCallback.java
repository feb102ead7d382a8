/*
 * Wraps a caller's callback so that a PlayRoomManager produced by a load is stored in the room's
 * cache before being passed on. Errors go straight through, and progress is dropped.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.store.PlayRoomManager;

class CacheStoreCallback implements Callback {

    final Room room;
    final Callback callback;

    CacheStoreCallback(Room room, Callback callback) {
        this.room = room;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        PlayRoomManager changeSet = (PlayRoomManager)result ;

        // store in cache for re-use
        synchronized(room.lock) {
            // The entry is keyed by the room session's key and written under the room's lock, the
            // same lock Room holds for its cache lookups and dispose.
            room.cache.put(changeSet.getRoomSession().getKey(), changeSet);
        }

        // return
        callback.onSuccess(changeSet);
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
