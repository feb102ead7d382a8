package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Key that yields the binding which builds the translation panel.
 */
final class ProjectBaseFactory extends Key {

  @Override
  public Binding createBinding() {
    return new ProjectProvider() {
      @Override
      public ScopedResolver bind(Resolver resolver) {
        // Services and icon are passed as null; apps register their own binding.
        return new TranslationView(resolver, null, null);
      }
    };
  }

}
