/*
 * Base binding whose key is fixed to TradeEditor.factory; subclasses supply bind.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RankingTypeProvider implements Binding {

    @Override
    public final Key getKey() {
        return TradeEditor.factory;
    }
}
