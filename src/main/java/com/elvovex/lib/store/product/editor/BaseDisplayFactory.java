/*
 * Binding base whose getKey is final and always returns Display.factory.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class BaseDisplayFactory implements Binding {

  @Override
  public final Key getKey() {
    return Display.factory;
  }
  
}
