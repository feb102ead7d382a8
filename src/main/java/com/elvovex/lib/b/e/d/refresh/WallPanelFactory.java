/*
 * Key for the wall panel whose binding is a WallPanelFactoryImpl, which builds WallPanel instances
 * with a no-op listener.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class WallPanelFactory extends Key {
  
  @Override
  public Binding createBinding() {
    return createProvider();
  }
  
  public WallPanelProvider createProvider() {
    return new WallPanelFactoryImpl(this);
  }
  
}
