/*
 * Binding for LiveRankingsBase.DEFAULT_TYPE that answers every bind with a new LiveRankingsImpl
 * whose parent is the given resolver.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class LiveRankingsTypeFactoryImpl extends LiveRankingsProvider {
    final LiveRankingsTypeFactory type;

    LiveRankingsTypeFactoryImpl(LiveRankingsTypeFactory type) {
        this.type = type;
    }

    @Override
    public ScopedResolver bind(Resolver parent) {
        ScopedResolver result = createRankingsImpl(parent);

        return result;
    }

    /**
     * A subclass can override this to supply another LiveRankingsBase without changing bind.
     */
    public LiveRankingsBase createRankingsImpl(Resolver parent) {
        return new LiveRankingsImpl(parent);
    }
}
