package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * The key and factory for the view.
 */
final class RatingsViewFactory extends Key {
  
  
  // instance
  
  @Override
  public Binding createBinding() {
	  // Each resolution creates a new provider.
	  return createProvider();
  }
  
  public RatingAdjustProvider createProvider() {
    return new RatingsViewProvider(this);
  }
  
}
