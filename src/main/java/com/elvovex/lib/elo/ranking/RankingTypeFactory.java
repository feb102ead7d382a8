/*
 * Key behind RankingType.DEFAULT_TYPE. Each createBinding call returns a new
 * RankingTypeFactoryImpl that holds this key.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RankingTypeFactory extends Key {

    @Override
    public Binding createBinding() {
        return createProvider();
    }

    public RankingTypeBinding createProvider() {
        return new RankingTypeFactoryImpl(this);
    }
}
