/*
 * Base binding for the screenshot delegate; getKey is final, so every subclass reports
 * ScreenshotBase.FACTORY as its key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ScreenshotFactoryBase implements Binding {
  
  public ScreenshotFactoryBase() {
  }
  
  @Override
  public final Key getKey() {
    return ScreenshotBase.FACTORY;
  }
}
