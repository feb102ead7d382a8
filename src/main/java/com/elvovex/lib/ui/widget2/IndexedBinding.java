/*
 * Base for bindings of the indexed host key, whose final getKey returns IndexedHost.KEY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class IndexedBinding implements Binding {

  @Override
  public final Key getKey() {
    return IndexedHost.KEY;
  }

}
