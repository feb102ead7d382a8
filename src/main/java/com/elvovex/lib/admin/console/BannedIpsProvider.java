/*
 * Binding base whose key is always BannedIpsPanelBase.FACTORY.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class BannedIpsProvider implements Binding {

  // implement
  @Override
  public final Key getKey() { 
    return BannedIpsPanelBase.FACTORY; 
  };
  
}
