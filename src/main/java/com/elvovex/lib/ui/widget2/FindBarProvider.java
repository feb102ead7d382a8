/*
 * Binding for the search bar key; each bind returns a new FindBar, built with its no-argument
 * constructor, as the ScopedResolver.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FindBarProvider extends FindBarProviderBase {

  final FindBarFactory factory;

  FindBarProvider(FindBarFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver scope) {
    return createComponent(scope);
  }

  public FindBarBase createComponent(Resolver scope) {
    return new FindBar();
  }

}
