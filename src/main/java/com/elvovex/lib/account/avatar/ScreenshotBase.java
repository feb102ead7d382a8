/*
 * Abstract screenshot screen whose static FACTORY key, a ScreenshotFactory, leads to
 * ScreenshotViewFactory, which builds ScreenshotPanel instances.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;

public abstract class ScreenshotBase extends AppScreen {
  
  // the key to get the delegate's injected
  public static final Key FACTORY = new ScreenshotFactory();
  
  protected ScreenshotBase(Resolver resolver, Components services, AccountContext context) {
    super(resolver, services, context);
  }
}
