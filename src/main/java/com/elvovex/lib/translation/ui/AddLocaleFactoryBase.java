/*
 * Pins every subclass binding to AddLocaleDialog.type through a final getKey.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AddLocaleFactoryBase implements Binding {
  
  public final Key getKey() {
    return AddLocaleDialog.type;
  }
  
}
