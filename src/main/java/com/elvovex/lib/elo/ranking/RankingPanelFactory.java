/*
 * Key behind RankingPanelBase.factory; createBinding returns a new RankingPanelCreator, which
 * builds RankingSelectorPanel instances.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RankingPanelFactory extends Key {

    @Override
    public Binding createBinding() {
        return create();
    }

    public RankingPanelProvider create() {
        return new RankingPanelCreator(this);
    }
    
}
