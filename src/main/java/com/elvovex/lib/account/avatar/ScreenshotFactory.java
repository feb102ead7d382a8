/*
 * Key that supplies the screenshot binding: createBinding hands off to newFactory, which builds a
 * new ScreenshotViewFactory holding this key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ScreenshotFactory extends Key {
  
  /* (non-Javadoc)
   * @see com.elvovex.lib.delegate.Key#createFactory()
   */
  @Override
  public Binding createBinding() {
    return newFactory();
  }
  
  public ScreenshotFactoryBase newFactory() {
    return new ScreenshotViewFactory(this);
  }
  
}
