/*
 * Base for bindings of the dimension dialog key, whose final getKey always returns
 * DimensionDialogBase.KEY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class DimensionBinding implements Binding {

  @Override
  public final Key getKey() {
    return DimensionDialogBase.KEY;
  }

}
