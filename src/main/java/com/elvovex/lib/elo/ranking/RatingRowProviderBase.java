/*
 * Locks every subclass's key to RatingRowBase.factory; subclasses only decide what bind returns.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RatingRowProviderBase implements Binding {

  @Override
  public final Key getKey() {
    return RatingRowBase.factory;
  }

}
