/*
 * Binding that builds a new FriendList each time bind is called.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FriendsModelProvider extends FriendsProviderFactory {

  final FriendsModelFactory owner;

  FriendsModelProvider(final FriendsModelFactory owner) {
    this.owner = owner;
  }

  @Override
  public ScopedResolver bind(final Resolver resolver) {
    return createModel(resolver);
  }

  /**
   * The resolver argument is not used; FriendList's constructor passes Registry.DEFAULT instead.
   */
  public FriendsModel createModel(final Resolver resolver) {
    return new FriendList();
  }

}
