/*
 * Screenshot binding made by ScreenshotFactory; each bind creates a new ScreenshotPanel using the
 * current settings' components.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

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
    // The source is the account screen's asset image, which the ScreenshotPanel constructor reads.
    return new ScreenshotPanel(resolver, SettingsHolder.getCurrent(), new AssetIcon(AccountScreenHolder.getInstance().getAssetImage()));
  }
  
}
