/*
 * Binding registered under UserAdminController.factory: each bind call builds a new UserAdminPanel
 * on the given resolver, passing null for both config and name listener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ClanPanelFactory extends ClanPanelFactoryBase {

  final UserAdminControllerType owner;

  ClanPanelFactory(UserAdminControllerType owner) {
    this.owner = owner;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createView(resolver);
  }

  public UserAdminController createView(Resolver resolver) {
    return new UserAdminPanel(resolver, null, null);
  }

}
