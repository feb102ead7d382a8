/*
 * Binding base whose key is fixed to TeamLoader.FACTORY; subclasses supply the bind logic.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class LoaderProvider implements Binding {

  @Override
  public final Key getKey() {
    return TeamLoader.FACTORY;
  }
  
}
