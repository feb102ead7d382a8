/*
 * Base binding whose final getKey ties every subclass to FriendsModel.FACTORY.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class FriendsProviderFactory implements Binding {

  @Override
  public final Key getKey() {
    return FriendsModel.FACTORY;
  }

}
