/*
 * Binding for the account screen key: bind goes through createScreen, which builds a new
 * LoginPanel for the given resolver on every call and returns that panel as the scope.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AccountScreenFactory extends AbstractAccountScreenFactory {
  final AccountScreenType owner;

  AccountScreenFactory(AccountScreenType owner) {
    super();
    this.owner = owner;
  }

  @Override
  public ScopedResolver bind(Resolver keyResolver) {
    return createScreen(keyResolver);
  }

  public AccountScreen createScreen(Resolver keyResolver) {
    return new LoginPanel(keyResolver);
  }

}
