/*
 * Base binding whose final getKey ties every subclass to FileSelectorBase.factory.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class FileSelectorProviderBase implements Binding {

  public final Key getKey() {
    return FileSelectorBase.factory;
  }

}
