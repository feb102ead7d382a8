package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Binding base that always reports SavedGamesPresenterBase.KEY.
 */
public abstract class SavedGamesCreator implements Binding {

  /**
   * Returns the key of the saved games presenter.
   */
  @Override
  public final Key getKey() {
    return SavedGamesPresenterBase.KEY;
  }
  
}
