/*
 * Base binding whose key is fixed to RankingType.DEFAULT_TYPE; subclasses supply bind.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RankingTypeBinding implements Binding {

    @Override
    public final Key getKey() {
        return RankingType.DEFAULT_TYPE;
    }
}
