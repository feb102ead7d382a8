package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Ties every binding of the translation panel to the shared ProjectBase.FACTORY key.
 */
public abstract class ProjectProvider implements Binding {

  @Override
  public final Key getKey() {
    return ProjectBase.FACTORY;
  }

}
