/*
 * Fixes every subclass's key to RatingHistoryDisplayBase.factory; getKey is final, so subclasses
 * only supply bind.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PresenterProviderBase implements Binding {

  @Override
  public final Key getKey() {
    return RatingHistoryDisplayBase.factory;
  }

}
