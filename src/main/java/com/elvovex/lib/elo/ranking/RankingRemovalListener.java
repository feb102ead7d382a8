/*
 * Passes each panel change event to the RankingChangeListener of its LiveRankingsImpl, reading
 * that field when the event arrives.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class RankingRemovalListener implements TradeChangeListener {
    final LiveRankingsImpl owner;

    RankingRemovalListener(final LiveRankingsImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange(Member user) {
        owner.listener.onChange(user);
    }
}
