package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

/**
 * Bridges display events to the view's listener; events are dropped while no listener is set.
 */
class RankingViewListener implements RankingEventListener {

    final RankingListView view;

    RankingViewListener(RankingListView view) {
        this.view = view;
    }

    @Override
    public void onEvent(Member user) {
        // forward events
        if (view.listener != null) view.listener.onSelect(user);
    }
    
}
