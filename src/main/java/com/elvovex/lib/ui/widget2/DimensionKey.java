/*
 * Key whose createBinding returns a new DimensionPainterBinding tied to this key on each call;
 * newBinding exposes it with the narrower type.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class DimensionKey extends Key {

  @Override
  public Binding createBinding() {
    return newBinding();
  }
  
  public DimensionBinding newBinding() {
    return new DimensionPainterBinding(this);
  }

}
