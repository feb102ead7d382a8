/*
 * Binding that builds an AdminToolsPanel with the resolver passed to bind, and returns it as the
 * scoped resolver.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AdminToolsPanelFactory extends AdminToolsProvider {

  final AdminToolsPanelBaseFactory factory;
  
  AdminToolsPanelFactory(AdminToolsPanelBaseFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public ScopedResolver bind(Resolver res) {
    return createPanel(res);
  }

  public AdminToolsPanelBase createPanel(Resolver res) {
    return new AdminToolsPanel(res);
  }

}
