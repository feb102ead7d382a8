/*
 * Base binding that ties every games-list view provider to GamesListViewBase.factory; getKey is
 * final.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GamesListViewProviderBase implements Binding {

    @Override
    public final Key getKey() {
        return GamesListViewBase.factory;
    }

}
