/*
 * Locks every subclass's key to RatingPanelBase.factory; subclasses only decide what bind builds.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RatingPanelProviderBase implements Binding {

  @Override
  public final Key getKey() {
    return RatingPanelBase.factory;
  }

}
