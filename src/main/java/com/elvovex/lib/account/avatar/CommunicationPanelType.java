/*
 * Registry key for the communication window; each createBinding call returns a new
 * CommunicationPanelFactory bound to this key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CommunicationPanelType extends Key {

  @Override
  public Binding createBinding() {
    return createFactory();
  }
  
  public CommunicationPanelFactoryBase createFactory() {
    return new CommunicationPanelFactory(this);
  }
  
}
