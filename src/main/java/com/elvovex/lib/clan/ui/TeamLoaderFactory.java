/*
 * Key whose createBinding returns a new TeamLoaderProvider on each call, holding this factory.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TeamLoaderFactory extends Key {
  
  @Override
  public Binding createBinding() {
    return createProvider();
  }
  
  public LoaderProvider createProvider() {
    return new TeamLoaderProvider(this);
  }

}
