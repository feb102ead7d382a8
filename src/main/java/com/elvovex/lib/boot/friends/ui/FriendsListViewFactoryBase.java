/*
 * Ties every friends-list binding to FriendsListView.FACTORY; the final getKey keeps subclasses
 * from binding under any other key.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class FriendsListViewFactoryBase implements Binding {

  @Override
  public final Key getKey() {
    return FriendsListView.FACTORY;
  }

}
