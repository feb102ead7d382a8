/*
 * Key whose binding is a new AwardsViewFactoryImpl, which creates an AwardTributesView on each
 * bind.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AwardsViewFactory extends Key {

  @Override
  public Binding createBinding() {
    return createFactory();
  }

  public AwardsViewFactoryBase createFactory() {
    return new AwardsViewFactoryImpl(this);
  }
}
