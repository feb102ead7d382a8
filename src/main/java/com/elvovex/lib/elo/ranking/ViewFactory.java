package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * The key and factory for the view.
 */
final class ViewFactory extends Key {


  /**
   * Resolving this key creates a fresh provider on each call, and that provider builds the chart
   * display.
   */
  @Override
  public Binding createBinding() {
	  return createProvider();
  }
  
  /**
   * Returns the base type so callers depend only on the key's contract, not on the concrete
   * provider.
   */
  public PresenterProviderBase createProvider() {
    return new PresenterProvider(this);
  }
  
}
