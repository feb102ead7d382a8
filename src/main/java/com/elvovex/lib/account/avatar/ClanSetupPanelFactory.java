/*
 * Binding behind ClanSetupPanelBase.TYPE: each bind call builds a new ClanSetupPanel on the given
 * resolver, passing null for both config and name listener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ClanSetupPanelFactory extends ClanSetupPanelFactoryBase {

  final ClanSetupPanelType type;

  ClanSetupPanelFactory(ClanSetupPanelType type) {
    this.type = type;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createPanel(resolver);
  }

  public ClanSetupPanelBase createPanel(Resolver resolver) {
    return new ClanSetupPanel(resolver, null, null);
  }

}
