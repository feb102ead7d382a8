/*
 * Binding base whose key is fixed, and final, to RankingDisplayBase.factory, so every subclass
 * binds under that key.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RankingDisplayBaseSupplier implements Binding {

    @Override
    public final Key getKey() {
        return RankingDisplayBase.factory;
    }
    
}
