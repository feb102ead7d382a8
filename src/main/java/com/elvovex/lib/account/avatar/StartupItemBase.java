package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Base type for the view that offers the background (tray) service at startup; the concrete class
 * is obtained through FACTORY.
 */
public abstract class StartupItemBase extends Painter {

  // the key to get the delegate's injected
  public static final Key FACTORY = new StartupItemFactory();

  protected StartupItemBase(Resolver resolver) {
    super(resolver);
  }

  /**
   * Told once the user has answered the offer.
   */
  public abstract void setHandler(Callback handler);

  /**
   * Sets the account and the settings the offer is made for.
   */
  public abstract void update(Member account, GameBoard settings);

}
