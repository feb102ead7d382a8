/*
 * Key behind LiveRankingsBase.DEFAULT_TYPE. Each createBinding call returns a new
 * LiveRankingsTypeFactoryImpl that holds this key.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class LiveRankingsTypeFactory extends Key {

    @Override
    public Binding createBinding() {
        return createProvider();
    }

    public LiveRankingsProvider createProvider() {
        return new LiveRankingsTypeFactoryImpl(this);
    }
}
