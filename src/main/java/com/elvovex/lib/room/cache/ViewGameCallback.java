/*
 * Final step of openPlayRoom: turns the topic found in the sheet into a play-room handle from the
 * manager and returns it. It reports an error when no topic was found, and errors from the lookup
 * reach the same callback.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

class ViewGameCallback implements Callback {

    final ViewCallback view;
    final PlayRoomManager changeSet;

    ViewGameCallback(ViewCallback view, PlayRoomManager changeSet) {
        this.view = view;
        this.changeSet = changeSet;
    }

    @Override
    public void onSuccess(Object result) {
        Topic topic = (Topic)result;

        // A null topic becomes a not-found error, so callers such as MatchListCallback, which call
        // readForums on the result, never receive a null handle.
        if (topic == null) {
            view.callback.onError(new TaskException("TheGameCouldNotBeFoundDOT[i18n]: The game could not be found."));
        } else {
            // return view
            view.callback.onSuccess(changeSet.newHandle(topic));
        }
    }

    @Override
    public void onProgress(float done) {
        // do nothing
    }

    @Override
    public void onError(TaskException e) {
        view.callback.onError(e);
    }

}
