/*
 * Key for ForumsModel whose createBinding returns a fresh ForumsModelProvider tied back to this
 * key.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ForumsModelFactory extends Key {

  @Override
  public Binding createBinding() {
    return newProvider();
  }
  
  public ForumsProviderFactory newProvider() {
    return new ForumsModelProvider(this);
  }

}
