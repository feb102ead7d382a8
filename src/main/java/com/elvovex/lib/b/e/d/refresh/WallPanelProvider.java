/*
 * Base binding for wall panels whose key is always AbstractWallPanel.FACTORY; getKey is final.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class WallPanelProvider implements Binding {

  @Override
  public final Key getKey() {
    return AbstractWallPanel.FACTORY;
  }

}
