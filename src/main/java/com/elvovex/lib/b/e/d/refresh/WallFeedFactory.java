/*
 * Key for the wall feed whose binding is a WallFeedFactoryImpl, which builds WallFeedPanel
 * instances.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class WallFeedFactory extends Key {
  
  @Override
  public Binding createBinding() {
    return createProvider();
  }
  
  public WallFeedProvider createProvider() {
    return new WallFeedFactoryImpl(this);
  }
  
}
