/*
 * Key under which the login binding is found; LoginPainter.KEY holds the instance.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class LoginKey extends Key {

  public LoginBinding createBinding() {
    // Every call builds a new binding.
    return new LoginBindingImpl(this);
  }
  
  public Binding getBinding() {
    return createBinding();
  }
  
}
