/*
 * Relays change events from a LiveRankingsBase to the listener of its LiveRankings as onRemove
 * calls, and drops them when no listener is set.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class LiveRankingsListener implements RankingChangeListener {
    final LiveRankings rankings;

    LiveRankingsListener(LiveRankings rankings) {
        this.rankings = rankings;
    }

    @Override
    public void onChange(Member user) {
        if (rankings.listener!=null) rankings.listener.onRemove(user);
    }
}
