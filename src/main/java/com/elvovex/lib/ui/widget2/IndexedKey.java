/*
 * Key whose createBinding returns a new IndexedHostBinding tied to this key on every call.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class IndexedKey extends Key {

  @Override
  public Binding createBinding() {
    return newBinding();
  }
  
  public IndexedBinding newBinding() {
    return new IndexedHostBinding(this);
  }

}
