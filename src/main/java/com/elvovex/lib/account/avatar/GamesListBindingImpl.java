package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.icon.TripleIcons;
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
  	// The login and logout buttons take their icons from the account screen's triple icon source.
  	return new GamesListViewImpl(resolver, new TripleIcons(AccountScreenHolder.getInstance().getTripleIconSource()));
  }

}
