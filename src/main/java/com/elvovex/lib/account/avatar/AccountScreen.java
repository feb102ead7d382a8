/*
 * Abstract login screen painter registered under the shared key factory; implementations receive
 * credentials, an action listener, user settings and a busy flag through setters.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class AccountScreen extends Painter {
  /**
   * Returned as the key by every AbstractAccountScreenFactory.
   */
  public static final Key factory = new AccountScreenType();

  protected AccountScreen(Resolver keyResolver) {
    super(keyResolver);
  }
  
  public abstract void setCredentials(AccountCredentials credentials);
  
  public abstract void setListener(ActionListener listener);

  public abstract void setSettings(UserManager settings);

  public abstract void setBusy(boolean busy);
  
}
