/*
 * Ties every pack info provider to PackInfoComponent.FACTORY, and getKey is final so subclasses
 * cannot change the key.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PackInfoProviderBase implements Binding {
  
  @Override
  public final Key getKey() {
    return PackInfoComponent.FACTORY;
  }
  
}
