package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * The key and factory for the view.
 */
final class RatingPanelFactory extends Key {
  
  
  // instance
  
  @Override
  public Binding createBinding() {
	  // Each resolution creates a new provider tied to this factory.
	  return createProvider();
  }
  
  public RatingPanelProviderBase createProvider() {
    return new RatingPanelProvider(this);
  }
  
}
