/*
 * Ties every subclass to the PanelBase.factory key; getKey is final, so subclasses cannot change
 * it.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class MandateProviderBase implements Binding {

  @Override
  public final Key getKey() {
    return PanelBase.factory;
  }

}
