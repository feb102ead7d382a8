/*
 * Binding base whose key is fixed, and final, to RankingPanelBase.factory for every subclass.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RankingPanelProvider implements Binding {

    @Override
    public final Key getKey() {
        return RankingPanelBase.factory;
    }
    
}
