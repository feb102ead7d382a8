/*
 * Registry key whose binding is a new ClanPanelFactory created with this key.
 */
package com.elvovex.lib.account.avatar;

final class UserAdminControllerType extends com.elvovex.lib.delegate.Key {
  
  @Override
  public com.elvovex.lib.delegate.Binding createBinding() {
    return createProvider();
  }
  
  public ClanPanelFactoryBase createProvider() {
    return new ClanPanelFactory(this);
  }
  
}
