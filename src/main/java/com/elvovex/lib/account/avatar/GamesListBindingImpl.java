package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that creates a games list view for each resolver.
 */
class GamesListBindingImpl extends GamesListBinding {

	final GamesListKey key;

  GamesListBindingImpl(GamesListKey key) {
  	this.key = key;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
  	return createView(resolver);
  }

  public GamesListViewHost createView(Resolver resolver) {
  	// Passes null icons, which setComponents later reads.
  	return new GamesListViewImpl(resolver, null);
  }

}
