/*
 * First step of openPlayRoom and openPlayLink: with the loaded PlayRoomManager, it searches the
 * sheet for the handle's game. ViewGameCallback then returns a handle on that game through this
 * object's callback.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.PlayRoomManager;

class ViewCallback implements Callback {

    final Room room;
    final Callback callback;
    final Category handle;

    ViewCallback(Room room, Callback callback, Category handle) {
        this.room = room;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onSuccess(Object result) {
        PlayRoomManager changeSet = (PlayRoomManager)result ;

        // find the game
        changeSet.readSheet(new ViewGameCallback(this, changeSet), handle);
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
