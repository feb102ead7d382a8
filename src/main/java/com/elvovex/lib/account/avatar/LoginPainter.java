/*
 * Contract for the login implementation found through KEY: login, logout, the status panel and
 * teardown.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class LoginPainter extends Painter {

  /**
   * The single key shared by LoginBinding and by LoginPresenter's resolver lookup.
   */
  public static final Key KEY = new LoginKey();
  
  protected LoginPainter(Resolver resolver) {
    super(resolver);
  }
  
  public abstract void logout();

  public abstract void login(LoginListener listener, boolean openChallenges);

  public abstract ScreenPanel getPanel();
  
  public abstract void dispose();
  
}
