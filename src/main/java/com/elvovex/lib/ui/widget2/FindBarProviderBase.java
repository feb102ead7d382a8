/*
 * Base binding whose final getKey ties every subclass to FindBarBase.factory.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class FindBarProviderBase implements Binding {

  public final Key getKey() {
    return FindBarBase.factory;
  }

}
