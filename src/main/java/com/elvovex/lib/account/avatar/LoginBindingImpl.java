package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class LoginBindingImpl extends LoginBinding {

  final LoginKey key;
  
  LoginBindingImpl(LoginKey key) {
    this.key = key;
  }
  
  public LoginPainter createPainter(Resolver resolver) {
    // Builds the component with null Components, so its login, logout and getPanel calls fail
    // until that is supplied.
    return new LoginComponent(resolver, null);
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createPainter(resolver);
  }

}
