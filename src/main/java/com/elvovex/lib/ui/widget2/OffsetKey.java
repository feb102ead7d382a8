/*
 * Key whose createBinding returns a new OffsetPainterBinding tied to this key on every call.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class OffsetKey extends Key {

  @Override
  public Binding createBinding() {
    return newBinding();
  }
  
  public OffsetBinding newBinding() {
    return new OffsetPainterBinding(this);
  }

}
