/*
 * Provider that binds a resolver by creating a UserProfilePanel, which serves as both the
 * TeamLoader and the returned ScopedResolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TeamLoaderProvider extends LoaderProvider {

  final TeamLoaderFactory factory;
  
  TeamLoaderProvider(final TeamLoaderFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createLoader(resolver);
  }
  
  public TeamLoader createLoader(final Resolver resolver) {
    // Each bind creates a new panel, and its second constructor argument is always null.
    return new UserProfilePanel(resolver, null);
  }


}
