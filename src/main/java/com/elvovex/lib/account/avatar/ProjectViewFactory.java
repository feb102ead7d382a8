package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Key that yields the binding which builds the game screen's chat view.
 */
final class ProjectViewFactory extends Key {

  @Override
  public Binding createBinding() {
    return new ViewProvider() {
      @Override
      public ScopedResolver bind(Resolver resolver) {
        // Services, context and icons are passed as null; apps register their own binding.
        return new AvatarChooser(resolver, null, null, null, null, null, null);
      }
    };
  }

}
