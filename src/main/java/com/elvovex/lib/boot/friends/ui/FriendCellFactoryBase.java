/*
 * Ties every friend-cell binding to the FriendCellView.FACTORY key; getKey is final, so subclasses
 * cannot change it.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class FriendCellFactoryBase implements Binding {

  @Override
  public final Key getKey() {
    return FriendCellView.FACTORY;
  }

}
