package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Administration panel offering utilities for privileged users, 
 * such as console access and other tools.
 */
public abstract class AdminToolsPanelBase extends ViewHost {

  /**
   * Key resolving the admin tools panel implementation.
   */
  public static final Key FACTORY = new AdminToolsPanelBaseFactory();
  
  protected AdminToolsPanelBase(Resolver res) {
    super(res);
  }
  
  ///// content methods ///////////////////////////////////////////////////
  
  public abstract void bindClient(Components client);
  
}
