/*
 * Makes CommunicationPanelBase.TYPE the key of every subclass, since getKey is final.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class CommunicationPanelFactoryBase implements Binding {
  
  @Override
  public final Key getKey() {
    return CommunicationPanelBase.TYPE;
  }
  
}
