/*
 * Binding behind CommunicationPanelBase.TYPE: each bind call builds a new CommunicationPanel on
 * the given resolver, passing null for both config and name listener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CommunicationPanelFactory extends CommunicationPanelFactoryBase {

  final CommunicationPanelType type;

  CommunicationPanelFactory(CommunicationPanelType type) {
    this.type = type;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createPanel(resolver);
  }

  public CommunicationPanelBase createPanel(Resolver resolver) {
    return new CommunicationPanel(resolver, null, null);
  }

}
