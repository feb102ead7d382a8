/*
 * Key for the account screen; each createBinding call returns a fresh AccountScreenFactory that
 * refers back to this key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AccountScreenType extends Key {

  @Override
  public Binding createBinding() {
    return createScreenFactory();
  }

  public AbstractAccountScreenFactory createScreenFactory() {
    return new AccountScreenFactory(this);
  }

}
