/*
 * Binding base whose key is fixed by a final getKey to SummaryViewBase.TYPE.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AwardsPanelFactoryBase implements Binding {

  @Override
  public final Key getKey() {
    return SummaryViewBase.TYPE;
  }

}
