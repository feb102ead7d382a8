/*
 * Pins every subclass binding to UploadBundleDialog.type, which is also exposed as factory,
 * through a final getKey.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class DialogFactoryBase implements Binding {
  
  public final Key getKey() {
    return UploadBundleDialog.type;
  }
  
}
