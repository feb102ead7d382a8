/*
 * Binding that builds a new GamesListView for the registry it is bound to. bind and create return
 * the same object, with create typed as GamesListViewBase.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GamesListViewProvider extends GamesListViewProviderBase {
    final GamesListViewBaseFactory factory;

    GamesListViewProvider(GamesListViewBaseFactory factory) {
        super();
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver registry) {
        return create(registry);
    }

    public GamesListViewBase create(Resolver registry) {
        return new GamesListView(registry);
    }

}
