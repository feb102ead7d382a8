/*
 * Key for the ban list panel. createBinding returns a new BannedIpsPanelFactory tied to this key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BannedIpsPanelBaseFactory extends Key {
  
  BannedIpsPanelBaseFactory() {
  }

  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public BannedIpsProvider createProvider() {
    return new BannedIpsPanelFactory(this);
  }

}
