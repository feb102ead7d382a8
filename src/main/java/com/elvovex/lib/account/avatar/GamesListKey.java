/*
 * Delegation key for the games list view; each newBinding call creates a fresh
 * GamesListBindingImpl that holds this key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GamesListKey extends Key {

  @Override
  public Binding newBinding() {
    return createBinding();
  }
  
  public GamesListBinding createBinding() {
    return new GamesListBindingImpl(this);
  }
	
}
