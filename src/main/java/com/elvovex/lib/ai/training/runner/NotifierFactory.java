/*
 * Creates a WallPanel per bind whose message listener is a NotifierCallback, so members carried by
 * panel messages are handed to ProfilePresenter.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.b.e.d.refresh.WallPanel;
import com.elvovex.lib.b.e.d.refresh.WallPanelProvider;

class NotifierFactory extends WallPanelProvider {
  final LoadingScreen owner;
  
  NotifierFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new WallPanel(new NotifierCallback(this));
  }
}
