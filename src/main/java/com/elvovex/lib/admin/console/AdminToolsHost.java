/*
 * Wraps an admin tools panel in a delegating view and passes the given client to the panel's
 * bindClient right after the super call. The delegate is that same panel, returned as its concrete
 * base type.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Host for the admin tools panel.
 */
public class AdminToolsHost extends DelegatingView {

  @Override
  public ViewHost getDelegate() {
    return getPage();
  }

  /** Constructor. */
  public AdminToolsHost(AdminToolsPanelBase panel, Components client) {
    super(panel);
    
    // bind client
    panel.bindClient(client);
  }

  public AdminToolsPanelBase getPage() {
    return (AdminToolsPanelBase)super.getDelegate();
  }

}
