/*
 * Abstract ranking panel hosted in a ViewHost and resolved through factory, which binds
 * RankingSelectorPanel; implementations receive a RankGroup with its TimeLimitTable through
 * setRanking and report Member events to a listener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.game.reward.TimeLimitTable;

public abstract class RankingPanelBase extends ViewHost {

    /**
     * The key used to resolve an implementation of this panel.
     */
    public final static Key factory = new RankingPanelFactory();

    
    protected RankingPanelBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void setListener(RankingPanelEventListener listener);

    public abstract void setRanking(RankGroup ranking, TimeLimitTable rankingInfo);

}
