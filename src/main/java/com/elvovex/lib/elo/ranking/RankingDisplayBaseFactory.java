/*
 * Key behind RankingDisplayBase.factory; its binding is a new RankingDisplayCreator, which builds
 * one RankingListDisplay per resolver.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RankingDisplayBaseFactory extends Key {

    @Override
    public Binding createBinding() {
        return create();
    }

    public RankingDisplayBaseSupplier create() {
        return new RankingDisplayCreator(this);
    }
    
}
