/*
 * Key for Display; each createBinding call goes through newCreator and returns a new
 * DisplayProvider owning this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class DisplayFactory extends Key {

  @Override
  public Binding createBinding() {
    return newCreator();
  }

  public BaseDisplayFactory newCreator() {
    return new DisplayProvider(this);
  }
  
}
