/*
 * A Binding whose key is fixed to LoginPainter.KEY; subclasses cannot change it.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class LoginBinding implements Binding {
  
  @Override
  public final Key getKey() {
    return LoginPainter.KEY;
  }
  
}
