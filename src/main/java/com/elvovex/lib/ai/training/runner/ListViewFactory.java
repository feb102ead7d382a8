/*
 * Returns a new ReleaseListContent for every bind call, built without settings or images, so each
 * caller receives its own instance.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.about.ui.ReleaseListContent;
import com.elvovex.lib.about.ui.ReleaseListProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ListViewFactory extends ReleaseListProviderBase {
  final LoadingScreen owner;
  
  ListViewFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ReleaseListContent();
  }
}
