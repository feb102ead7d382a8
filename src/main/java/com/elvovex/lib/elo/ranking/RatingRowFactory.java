package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * The key and factory for the view.
 */
final class RatingRowFactory extends Key {
  
  
  // instance
  
  @Override
  public Binding createBinding() {
	  // Creates a new row provider on each resolution.
	  return createProvider();
  }
  
  public RatingRowProviderBase createProvider() {
    return new RatingRowProvider(this);
  }
  
}
