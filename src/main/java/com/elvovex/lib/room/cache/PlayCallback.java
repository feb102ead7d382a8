/*
 * First step of playGame, run with the loaded PlayRoomManager: it looks up the handle's game in
 * the manager's sheet. It then chains to GameFoundCallback, which reads this object's callback and
 * forum fields to finish.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.PlayRoomManager;

class PlayCallback implements Callback {

    final Room room;
    final Callback callback;
    final Forum forum ;
    /**
     * The room-handle parsed from a game-link or passed to playGame, looked up through readSheet.
     */
    final Category handle;

    PlayCallback(Room room, Callback callback, Forum forum, Category handle) {
        this.room = room;
        this.callback = callback;
        this.forum = forum;
        this.handle = handle;
    }

    @Override
    public void onSuccess(Object result) {
        PlayRoomManager changeSet = (PlayRoomManager)result ;
        changeSet.readSheet(new GameFoundCallback(this, changeSet), handle);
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
