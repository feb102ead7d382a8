package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Registry key for the clan setup window; each createBinding call returns a new
 * ClanSetupPanelFactory bound to this key.
 */
final class ClanSetupPanelType extends Key {

  @Override
  public Binding createBinding() {
    return createFactory();
  }
  
  public ClanSetupPanelFactoryBase createFactory() {
    return new ClanSetupPanelFactory(this);
  }
  
}
