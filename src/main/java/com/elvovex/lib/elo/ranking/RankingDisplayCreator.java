package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that makes a new RankingListDisplay for each resolver it is bound to.
 */
class RankingDisplayCreator extends RankingDisplayBaseSupplier {

    final RankingDisplayBaseFactory factory;

    RankingDisplayCreator(RankingDisplayBaseFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createDisplay(resolver);
    }

    /**
     * Override point for a different display implementation under the same key.
     */
    public RankingDisplayBase createDisplay(Resolver resolver)
    {
        return new RankingListDisplay(resolver);
    }
    
}
