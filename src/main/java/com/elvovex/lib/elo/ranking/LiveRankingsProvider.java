/*
 * Base binding whose key is fixed to LiveRankingsBase.DEFAULT_TYPE; subclasses supply bind.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class LiveRankingsProvider implements Binding {

    @Override
    public final Key getKey() {
        return LiveRankingsBase.DEFAULT_TYPE;
    }
}
