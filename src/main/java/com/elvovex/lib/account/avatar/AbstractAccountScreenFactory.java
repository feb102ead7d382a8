/*
 * Binding base whose key is always AccountScreen.factory; subclasses supply only the binding
 * itself.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractAccountScreenFactory implements Binding {
  
  @Override
  public final Key getKey() {
    return AccountScreen.factory;
  }

}
