/*
 * Ties any subclass binding to the PanelBase.FACTORY key through a final getKey.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ViewFactoryBase implements Binding {

  @Override
  public final Key getKey() {
    return PanelBase.FACTORY;
  }

}
