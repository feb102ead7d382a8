/*
 * Binds every concrete view provider to the topic panel key, so subclasses only supply the binding
 * itself.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class BaseViewProvider implements Binding {
  
  @Override
  public final Key getKey() {
    // Final, so no provider can register under a different key than BaseTopicPanel.factory.
    return BaseTopicPanel.factory;
  }

}
