/*
 * Key for the admin tools panel. createBinding hands out a new AdminToolsPanelFactory tied to this
 * key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AdminToolsPanelBaseFactory extends Key {
  
  AdminToolsPanelBaseFactory() {
  }

  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public AdminToolsProvider createProvider() {
    return new AdminToolsPanelFactory(this);
  }

}
