/*
 * Binding that answers every bind for RankingType.DEFAULT_TYPE with a new EloExplanation whose
 * parent is the given resolver.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RankingTypeFactoryImpl extends RankingTypeBinding {
    final RankingTypeFactory type;

    RankingTypeFactoryImpl(RankingTypeFactory type) {
        this.type = type;
    }

    @Override
    public ScopedResolver bind(Resolver parent) {
        ScopedResolver result = createRankingTypeImpl(parent);

        return result;
    }

    /**
     * A subclass can override this to supply another RankingType.
     */
    public RankingType createRankingTypeImpl(Resolver parent) {
        return new EloExplanation(parent);
    }
}
