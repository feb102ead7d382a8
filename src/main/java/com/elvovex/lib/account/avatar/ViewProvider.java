package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Ties every binding of the game screen's chat view to the shared ProjectView.FACTORY key.
 */
public abstract class ViewProvider implements Binding {

  @Override
  public final Key getKey() {
    return ProjectView.FACTORY;
  }

}
