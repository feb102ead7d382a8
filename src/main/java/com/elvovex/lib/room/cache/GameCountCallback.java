/*
 * Second step of opening a match: receives the forums read from a play-room handle and checks that
 * there is exactly one game. It returns a pager on that game to the callback held by the
 * MatchListCallback that started the chain.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.boot.schedule.Callback;

class GameCountCallback implements Callback {

    final MatchListCallback matchList;
    final PlayRoomHandle handle ;

    GameCountCallback(MatchListCallback matchList, PlayRoomHandle handle) {
        this.matchList = matchList;
        this.handle = handle ;
    }

    @Override
    public void onSuccess(Object result) {
        KeyedList games = (KeyedList)result ;

        // Zero games and several games are both errors; for example, a size of 2 yields "Wrong
        // number of games, was 2".
        if (games.size() != 1) {
            matchList.callback.onError(new TaskException("Wrong number of games, was " + games.size() + " (should be 1 for matches)."));
        } else {
            matchList.callback.onSuccess(handle.newPager((Message) games.get(0)));
        }
    }

    @Override
    public void onProgress(float done) {
        // do nothing
    }

    @Override
    public void onError(TaskException e) {
        matchList.callback.onError(e) ;
    }

}
