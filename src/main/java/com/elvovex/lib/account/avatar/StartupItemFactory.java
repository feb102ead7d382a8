/*
 * Key whose binding builds a plain StartupItemView for any resolver; the binding reports
 * StartupItemBase.FACTORY as its key, so resolving that key through it yields this view.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Key that yields the binding which builds the startup item view.
 */
final class StartupItemFactory extends Key {

  @Override
  public Binding createBinding() {
    return new Binding() {
      @Override
      public Key getKey() {
        return StartupItemBase.FACTORY;
      }

      @Override
      public ScopedResolver bind(Resolver resolver) {
        return new StartupItemView(resolver);
      }
    };
  }

}
