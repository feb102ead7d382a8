/*
 * Key whose binding is a new AwardEditViewFactoryImpl that refers back to this key.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AwardEditViewFactory extends Key {

  @Override
  public Binding createBinding() {
    return createFactory();
  }

  public LoadingBase createFactory() {
    return new AwardEditViewFactoryImpl(this);
  }
}
