package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

/**
 * First step of a two-step query: on ranking success it requests permissions for the same keys
 * before applying anything.
 */
class RankingQueryCallback implements Callback {
    final LiveEloUpdater updater;
    final KeyList newKeys;

    RankingQueryCallback(LiveEloUpdater owner, KeyList newKeys) {
        this.updater = owner;
        this.newKeys = newKeys;
    }

    @Override
    public void onSuccess(Object object) {
        onRankings((KeyedList)object);
    }

    @Override
    public void onProgress(float progress) {
        // ignore
    }

    public void onRankings(KeyedList rankings) {
        // then query the permissions of the same players
        updater.components.getClient().getRankingService().queryPermissions(new RankingQueryResultCallback(this, rankings), newKeys);
    }

    @Override
    public void onError(TaskException e) {
        // Failure is only logged; the new players keep their default readings until queried again.
        Log2.debug("Live ELO: Error querying rankings.", e);
    }
}
