/*
 * Key for PackInfoComponent whose binding is a new PackInfoProvider on each createBinding call.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PackInfoComponentFactory extends Key {
  
  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public PackInfoProviderBase createProvider() {
    return new PackInfoProvider(this);
  }
  
}
