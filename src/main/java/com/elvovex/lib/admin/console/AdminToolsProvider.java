/*
 * Binding base whose key is always AdminToolsPanelBase.FACTORY.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AdminToolsProvider implements Binding {

  // implement
  @Override
  public final Key getKey() { 
    return AdminToolsPanelBase.FACTORY; 
  };
  
}
