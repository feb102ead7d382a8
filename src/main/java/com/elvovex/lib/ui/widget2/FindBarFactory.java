/*
 * Key for search bars; each createBinding call returns a new FindBarProvider holding this key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class FindBarFactory extends Key {

  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public FindBarProviderBase createProvider() {
    return new FindBarProvider(this);
  }

}
