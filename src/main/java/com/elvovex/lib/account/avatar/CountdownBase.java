package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;

/**
 * Base type for the countdown screen; the concrete class is obtained through FACTORY.
 */
public abstract class CountdownBase extends AppScreen {
  
  // the key to get the delegate's injected
  public static final Key FACTORY = new CountdownFactory();
  
  protected CountdownBase(Resolver resolver, Components services, AccountContext context) {
    super(resolver, services, context);
  }
  
  /**
   * If the delegate is paused or not.
   */
  public abstract void setPaused(boolean paused);
}
