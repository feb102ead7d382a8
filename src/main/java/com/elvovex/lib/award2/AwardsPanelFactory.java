/*
 * Key whose binding is a new AwardsPanelFactoryImpl, registered under SummaryViewBase.TYPE.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AwardsPanelFactory extends Key {

  @Override
  public Binding createBinding() {
    return createFactory();
  }

  public AwardsPanelFactoryBase createFactory() {
    return new AwardsPanelFactoryImpl(this);
  }
}
