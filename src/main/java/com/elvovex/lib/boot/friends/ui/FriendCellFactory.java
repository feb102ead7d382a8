/*
 * Binding for FriendCellView.FACTORY; bind ignores the given resolver and returns a new
 * FriendRowView on each call.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FriendCellFactory extends FriendCellFactoryBase {

  @SuppressWarnings("unused") final FriendCellType type;

  FriendCellFactory(FriendCellType model) {
    this.type = model;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return create(resolver);
  }
  
  public FriendCellView create(Resolver resolver) {
    // FriendRowView's no-argument constructor uses Registry.DEFAULT, not the resolver passed here.
    return new FriendRowView();
  }

}
