/*
 * Fixes the registry key of every subclass to UserAdminController.factory, since getKey is final.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ClanPanelFactoryBase implements Binding {
  
  @Override
  public final Key getKey() {
    return UserAdminController.factory;
  }
  
}
