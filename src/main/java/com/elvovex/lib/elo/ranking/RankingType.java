/*
 * Abstract view host for the ranking explanation area; DEFAULT_TYPE binds to EloExplanation
 * through RankingTypeFactoryImpl.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class RankingType extends ViewHost {

    public static final Key DEFAULT_TYPE = new RankingTypeFactory();

    protected RankingType(Resolver resolver) {
        super(resolver);
    }
}
