package com.elvovex.lib.account.avatar;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class LoginBindingImpl extends LoginBinding {

  final LoginKey key;
  
  LoginBindingImpl(LoginKey key) {
    this.key = key;
  }
  
  public LoginPainter createPainter(Resolver resolver) {
    // Builds the component with the current Components, which its login, logout and getPanel calls use.
    return new LoginComponent(resolver, SettingsHolder.getCurrent());
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createPainter(resolver);
  }

}
