/*
 * Key object for the saved-games presenter; each request for a binding returns a new presenter
 * creator tied to this key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SavedGamesPresenterViewProvider extends Key {

  @Override
  public Binding createBinding() {
    return createPresenterProvider();
  }
  
  public SavedGamesCreator createPresenterProvider() {
      return new SavedGamesPresenterCreator(this);
  }
  
}
