package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Binding whose key is the factory key of the ratings view.
 * 
 */
public abstract class RatingAdjustProvider implements Binding {

  /**
   * Final so every subclass registers under the ratings view's factory key and cannot rebind
   * itself elsewhere.
   */
  @Override
  public final Key getKey() {
    return RatingsViewBase.factory;
  }
  
}
