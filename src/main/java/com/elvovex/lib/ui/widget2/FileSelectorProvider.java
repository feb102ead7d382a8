/*
 * Binding for the file selector key. Each bind creates a new FileSelectorPanel in the given scope
 * and returns it as the ScopedResolver.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FileSelectorProvider extends FileSelectorProviderBase {

  final FileSelectorFactory factory;

  FileSelectorProvider(FileSelectorFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver scope) {
    return createComponent(scope);
  }

  public FileSelectorBase createComponent(Resolver scope) {
    return new FileSelectorPanel(scope);
  }

}
