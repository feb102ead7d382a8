/*
 * Base for bindings of the offset dialog key, whose final getKey always returns
 * OffsetDialogBase.KEY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class OffsetBinding implements Binding {

  @Override
  public final Key getKey() {
    return OffsetDialogBase.KEY;
  }

}
