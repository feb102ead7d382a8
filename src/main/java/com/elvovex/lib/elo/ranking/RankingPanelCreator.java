/*
 * Binding for RankingPanelBase.factory that answers each bind call with a new RankingSelectorPanel
 * on the given resolver, through the constructor that leaves wrapped false.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RankingPanelCreator extends RankingPanelProvider {

    final RankingPanelFactory factory;

    RankingPanelCreator(RankingPanelFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createPanel(resolver);
    }

    public RankingPanelBase createPanel(Resolver resolver)
    {
        return new RankingSelectorPanel(resolver);
    }
    
}
