/*
 * Base binding for the countdown delegate; getKey is final, so every subclass reports
 * CountdownBase.FACTORY as its key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class CountdownFactoryBase implements Binding {
  
  public CountdownFactoryBase() {
  }
  
  @Override
  public final Key getKey() {
    return CountdownBase.FACTORY;
  }
}
