/*
 * Key for FriendsModel whose createBinding returns a fresh FriendsModelProvider tied back to this
 * key.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class FriendsModelFactory extends Key {

  @Override
  public Binding createBinding() {
    return newProvider();
  }
  
  public FriendsProviderFactory newProvider() {
    return new FriendsModelProvider(this);
  }

}
