/*
 * Wraps a RankingType view host. The no-argument constructor resolves RankingType.DEFAULT_TYPE,
 * which RankingTypeFactoryImpl binds to an EloExplanation panel.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class RankingModule extends DelegatingView {

    public RankingType getModelImpl() {
        // The cast requires the wrapped host to be a RankingType.
        RankingType result = (RankingType)super.getImpl();

        return result;
    }

    @Override
    public ViewHost getImpl() {
        return getModelImpl();
    }


    public RankingModule() {
        this((RankingType)DelegatingView.resolver.resolve(RankingType.DEFAULT_TYPE));
    }

    public RankingModule(RankingType impl) {
        super(impl);
    }
}
