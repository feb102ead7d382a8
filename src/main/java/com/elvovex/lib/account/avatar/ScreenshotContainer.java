/*
 * Screen container around a screenshot delegate; the no-argument constructor gets one from
 * Delegates with ScreenshotBase.FACTORY, and getScreen and getDelegate return it through
 * getScreenshot's cast.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.ViewHost;

public final class ScreenshotContainer extends ScreenContainer {

  @Override
  public AppScreen getScreen() {
    return getScreenshot();
  }
  
  @Override
  public ViewHost getDelegate() {
    return getScreenshot();
  }
  
  public ScreenshotContainer() {
    this((ScreenshotBase)Delegates.create(ScreenshotBase.FACTORY));
  }
  
  public ScreenshotContainer(ScreenshotBase screenshot) {
    super(screenshot);
  }
  
  public ScreenshotBase getScreenshot() {
    return (ScreenshotBase)super.getScreen();
  }
}
