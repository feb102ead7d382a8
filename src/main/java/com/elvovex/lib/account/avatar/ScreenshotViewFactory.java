package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that builds a ScreenshotPanel for a resolver.
 */
class ScreenshotViewFactory extends ScreenshotFactoryBase {
  
  final ScreenshotFactory factory;
  
  ScreenshotViewFactory(ScreenshotFactory outerThis) {
    this.factory = outerThis;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return newScreenshot(resolver);
  }
  
  public ScreenshotBase newScreenshot(Resolver resolver) {
    // A null source makes the ScreenshotPanel constructor fail when it reads the icon.
    return new ScreenshotPanel(resolver, null, null);
  }
  
}
