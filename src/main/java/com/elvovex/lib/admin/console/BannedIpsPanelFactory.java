/*
 * Binding that builds a BannedIpsPanel with the resolver passed to bind and returns it as the
 * scoped resolver.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BannedIpsPanelFactory extends BannedIpsProvider {

  final BannedIpsPanelBaseFactory factory;
  
  BannedIpsPanelFactory(BannedIpsPanelBaseFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public ScopedResolver bind(Resolver res) {
    return createPanel(res);
  }

  public BannedIpsPanelBase createPanel(Resolver res) {
    return new BannedIpsPanel(res);
  }

}
