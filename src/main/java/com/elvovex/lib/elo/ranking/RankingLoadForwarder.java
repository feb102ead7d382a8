/*
 * Bridges a loaded RankingListView to its selector panel: each Member selected in the list goes to
 * the panel's RankingPanelEventListener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class RankingLoadForwarder implements MemberSelectListener {

    final RankingLoadTask task;

    RankingLoadForwarder(RankingLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSelect(Member user) {
        // forward events
        task.panel.listener.onEvent(user);
    }
    
}
