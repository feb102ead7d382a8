/*
 * Key for adjust panels; each createBinding call returns a new RatingAdjustPanelFactory.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RatingAdjustDescriptor extends Key {
  
  @Override
  public Binding createBinding() {
    return createFactory();
  }
  
  public RatingAdjustProviderBase createFactory() {
    return new RatingAdjustPanelFactory(this);
  }

}
