/*
 * Key whose createBinding returns a new TextEntryPainterBinding tied to this key on each call;
 * newBinding gives the narrower type.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TextEntryKey extends Key {

  @Override
  public Binding createBinding() {
    return newBinding();
  }
  
  public TextEntryBinding newBinding() {
    return new TextEntryPainterBinding(this);
  }

}
