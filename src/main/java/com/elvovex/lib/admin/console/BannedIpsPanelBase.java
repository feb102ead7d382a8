/*
 * Abstract ban list panel type, resolved through the FACTORY key. Implementations take a client
 * through bindClient.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Banned IP numbers panel.
 */
public abstract class BannedIpsPanelBase extends Painter {

  public static final Key FACTORY = new BannedIpsPanelBaseFactory();
  
  protected BannedIpsPanelBase(Resolver res) {
    super(res);
  }

  public abstract void bindClient(Components client);
  
}
