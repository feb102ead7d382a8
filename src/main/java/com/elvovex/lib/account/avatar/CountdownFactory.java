/*
 * Key that supplies the countdown binding: createBinding hands off to newFactory, which builds a
 * new CountdownViewFactory holding this key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CountdownFactory extends Key {
  
  /* (non-Javadoc)
   * @see com.elvovex.lib.delegate.Key#createFactory()
   */
  @Override
  public Binding createBinding() {
    return newFactory();
  }
  
  public CountdownFactoryBase newFactory() {
    return new CountdownViewFactory(this);
  }
}
