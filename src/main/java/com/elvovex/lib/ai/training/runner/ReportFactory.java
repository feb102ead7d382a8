/*
 * Its create override returns a new DefaultChooserPeer on each call and ignores the resolver;
 * unlike the sibling factories, the hook overridden here is named create.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.ui.widget2.ChooserProviderBase;
import com.elvovex.lib.ui.widget2.DefaultChooserPeer;

class ReportFactory extends ChooserProviderBase {
  final LoadingScreen owner;
  
  ReportFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver create(Resolver resolver) {
    return new DefaultChooserPeer();
  }
}
