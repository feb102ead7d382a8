/*
 * Last step of playGame: takes the Message returned to GameFoundCallback's call and gives the
 * original callback a pager built from that message, over a handle on the found topic.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;

class MoveCallback implements Callback {

    final GameFoundCallback gameFound;
    final Topic topic;

    MoveCallback(GameFoundCallback gameFound, Topic topic) {
        this.gameFound = gameFound;
        this.topic = topic;
    }

    @Override
    public void onSuccess(Object result) {
        Message lastMove = (Message)result;

        // return view for the last move
        gameFound.play.callback.onSuccess(gameFound.changeSet.newHandle(topic).newPager(lastMove));
    }

    @Override
    public void onProgress(float done) {
        // do nothing
    }

    @Override
    public void onError(TaskException e) {
        gameFound.play.callback.onError(e);
    }

}
