package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Ties every awards view binding to AwardTributesViewBase.FACTORY.
 */
public abstract class AwardsViewFactoryBase implements Binding {

  @Override
  public final Key getKey() {
    return AwardTributesViewBase.FACTORY;
  }

}
