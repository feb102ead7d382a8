/*
 * View that fronts a RankingPanelBase, hands it a rank group and time-limit table, and relays its
 * Member events to a RankingPanelSelectionListener through RankingPanelForwarder. The shorter
 * constructors resolve the panel through RankingPanelBase.factory and take both values from
 * Components.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.game.reward.TimeLimitTable;

public class RankingPanel extends DelegatingView {

    RankingPanelSelectionListener listener;
    
    
    @Override
    public ViewHost getDelegate() {
        return getRankingPanel();
    }

    public RankingPanel(Components components) {
        this((RankingPanelBase) resolver.resolve(RankingPanelBase.factory), components);
    }
    
    public RankingPanel(RankingPanelBase panel, Components components) {
        // The rank group comes from the connection and the time limits from the status bar.
        this(panel, components.getConnection().getRankGroup(), components.getStatusBar().getTimeLimits());
    }
    
    public RankingPanel(RankingPanelBase panel, RankGroup rankGroup, TimeLimitTable timeLimits) {
        super(panel);
        
        // listen to display updates
        panel.setListener(new RankingPanelForwarder(this));

        getRankingPanel().setRanking(rankGroup, timeLimits);
    }
    
    public RankingPanelBase getRankingPanel() {
        return (RankingPanelBase) super.getDelegate();
    }
    
    public void setListener(RankingPanelSelectionListener listener) {
        this.listener = listener;
    }
    
}
