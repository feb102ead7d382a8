/*
 * Abstract base for the clan setup window, published under TYPE; ClanSetupPanelHolder resolves a
 * panel through that key and drives it with setRole(null) to reset, setRole(role) to fill it, and
 * refresh.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;

// clan setup page / window
public abstract class ClanSetupPanelBase extends UserAdminControllerBase {

  public static final Key TYPE = new ClanSetupPanelType();
  
  protected ClanSetupPanelBase(Resolver registry, Components config, UserNameListener listener) {
    super(registry, config, listener);
  }

  public abstract void setRole(UserType role);

  public abstract void refresh();

}
