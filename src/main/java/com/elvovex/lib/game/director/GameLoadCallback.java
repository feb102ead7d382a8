/*
 * Runs the first step of loading a game. When the world load succeeds, it collects the content key
 * of each ranking entry and asks the user manager for those users. The ranking is passed on to a
 * MapLoadCallback, which finishes the load. Any load error goes straight to the caller's callback.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.game.store.GameSession;

final class GameLoadCallback extends ThreadedCallback {

    final GameSession world;
    final NetworkGameController controller;
    final Callback callback;

    GameLoadCallback(GameSession world, NetworkGameController controller, Callback callback) {
        this.world = world;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void doSuccess(Object result) {
        Ranking worldState = (Ranking) result;

        requestMapLoad(worldState);
    }

    @Override
    public void doProgress(float progress) {}

    public void requestMapLoad(Ranking worldState) {
        // Entries that are null or have no content are skipped, so keys may end up with fewer
        // items than getCount; the count only sizes the list.
        KeyList keys = new KeyList(worldState.getCount());
        for (int i = 0; i < worldState.getCount(); i++) {
            Summary summary = worldState.getEntry(i);

            if (summary != null && summary.getContent() != null) {
                keys.add(summary.getContent());
            }
        }
        world.getWorld().getUserManager().getUsersCached(new MapLoadCallback(this, worldState), keys); 
    }

    @Override
    public void doError(TaskException error) {
        callback.onError(error);
    }

}
