/*
 * Middle step of playGame: receives the topic looked up in the play-room's sheet. If a topic was
 * found, it calls removeForum with the requested forum, passing a MoveCallback that turns the
 * result into a pager. Every error ends at the PlayCallback's original callback.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

class GameFoundCallback implements Callback {

    final PlayCallback play;
    final PlayRoomManager changeSet;

    GameFoundCallback(PlayCallback play, PlayRoomManager changeSet) {
        this.play = play;
        this.changeSet = changeSet;
    }

    @Override
    public void onSuccess(Object result) {
        Topic topic = (Topic)result;

        // A null topic is reported to the caller as an error instead of being passed further down
        // the chain.
        if (topic == null) {
            play.callback.onError(new TaskException("TheGameCouldNotBeFoundDOT[i18n]: The game could not be found."));
        } else {
            changeSet.removeForum(new MoveCallback(this, topic), play.forum);
        }
    }

    @Override
    public void onProgress(float done) {
        // do nothing
    }

    @Override
    public void onError(TaskException e) {
        play.callback.onError(e);
    }

}
