/*
 * Registered by RankingPanel on its panel; relays each Member event to the panel's
 * RankingPanelSelectionListener, or drops it while none is set.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class RankingPanelForwarder implements RankingPanelEventListener {

    final RankingPanel panel;

    RankingPanelForwarder(RankingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onEvent(Member user) {
        // forward events
        if (panel.listener != null) panel.listener.onSelect(user);
    }
    
}
