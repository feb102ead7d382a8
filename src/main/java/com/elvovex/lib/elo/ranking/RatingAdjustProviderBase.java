/*
 * Binding base whose key is RatingAdjustBase.factory, and getKey is final, so no subclass can
 * change it.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RatingAdjustProviderBase implements Binding {

  @Override
  public final Key getKey() {
    return RatingAdjustBase.factory;
  }
  
}
