/*
 * Binding for FriendsListView.FACTORY; bind ignores the resolver and builds a new
 * FriendsListViewImpl on each call.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FriendsListViewFactory extends FriendsListViewFactoryBase {

  @SuppressWarnings("unused") final FriendsListViewType type;

  FriendsListViewFactory(FriendsListViewType model) {
    this.type = model;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return create(resolver);
  }
  
  public FriendsListView create(Resolver resolver) {
    // The new view uses Registry.DEFAULT through its no-argument constructor.
    return new FriendsListViewImpl();
  }

}
