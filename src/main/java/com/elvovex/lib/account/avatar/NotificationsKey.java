/*
 * Delegation key for the notifications painter; every newBinding call returns a new
 * NotificationsBindingImpl that refers back to this key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class NotificationsKey extends Key {

  @Override
  public Binding newBinding() {
    return createBinding();
  }
  
  public NotificationsBinding createBinding() {
    return new NotificationsBindingImpl(this);
  }
	
}
