/*
 * Registry key for topic panels; each binding request returns a new TopicViewProvider.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TopicViewFactory extends Key {
  
  @Override
  public Binding createBinding() {
    // A new provider is made on every call; none is cached.
    return newProvider();
  }
  
  public BaseViewProvider newProvider() {
    return new TopicViewProvider(this);
  }

}
