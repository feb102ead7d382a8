/*
 * Second step of the live ELO query. It takes the rankings from the first step and the
 * key/permission pairs returned now, stores ratings, keys and volatilities on the owning
 * LiveEloUpdater, and then has it recalculate every player. Failures are only logged.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;

class RankingQueryResultCallback extends ThreadedCallback {
    final RankingQueryCallback owner;
    final KeyedList rankings;

    RankingQueryResultCallback(RankingQueryCallback owner, KeyedList rankings) {
        this.owner = owner;
        this.rankings = rankings;
    }

    @Override
    public void doSuccess(Object object) {
        // The result must be a Pair array whose keys are MailAddress values and whose values are
        // Permissions.
        onResults((Pair[])object);
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    public void onResults(Pair[] keyPermissionList) {
        for (int i=0; i<owner.newKeys.size(); i++) {
            // only if the member is not removed in the meantime
            Member member = (Member)owner.newKeys.get(i);
            // A player is handled only while addItem returns true for it. For such a player every
            // ranking is scanned, and the last one whose value equals the member wins, so [A:r1,
            // null, A:r2] yields r2.
            if (owner.updater.getModelImpl().addItem(member)) {
                // query for rating
                Reading rating = null;
                for (int j=0; j<rankings.size(); j++) {
                    PositionState ranking = (PositionState)rankings.get(j);
                    rating = ((ranking!=null) && (member.equals(ranking.getValue())) ? ranking.getDetail() : rating);
                }
                // if isn't ranked, use the default reading
                if (rating==null) rating = Reading.createDefault();
                // A player with no matching ranking gets a default Reading, the same kind of value
                // that draw stored for it.
                owner.updater.ratings.put(member, rating);
            }
        }
        // setup keys and volatilities
        for (int i=0; i<keyPermissionList.length; i++) {
            // only if the member is not removed in the meantime
            Member member = ((MailAddress)keyPermissionList[i].getKey()).getMember();
            // These entries replace the key and the Permissions.none volatility that draw stored
            // for the player.
            if (owner.updater.getModelImpl().addItem(member)) {
                owner.updater.keys.put(member, keyPermissionList[i].getKey());
                owner.updater.volatilities.put(member, keyPermissionList[i].getValue());
            }
        }
        // recalculate
        owner.updater.recalculate();
    }

    @Override
    public void doError(TaskException task) {
        // Nothing is retried, so the default readings, keys and volatilities that draw stored stay
        // in place.
        Log2.debug("Live ELO: Error querying user permissions.", task);
    }
}
