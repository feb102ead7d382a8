/*
 * Pins every subclass binding to RemoveLocaleDialog.type through a final getKey.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RemoveLocaleFactoryBase implements Binding {

  public final Key getKey() {
    return RemoveLocaleDialog.type;
  }
  
}
