/*
 * Key for file selectors; each createBinding call returns a new FileSelectorProvider that holds
 * this key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class FileSelectorFactory extends Key {

  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public FileSelectorProviderBase createProvider() {
    return new FileSelectorProvider(this);
  }

}
