/*
 * Base for bindings of the text entry key, whose final getKey always returns TextEntryBase.KEY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TextEntryBinding implements Binding {

  @Override
  public final Key getKey() {
    return TextEntryBase.KEY;
  }

}
