package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Binding base that always reports SavedGamesViewBase.KEY, so every subclass binds to that key.
 */
public abstract class SavedGameViewProvider implements Binding {

  /**
   * Returns the key of the saved games view.
   */
  @Override
  public final Key getKey() {
    return SavedGamesViewBase.KEY;
  }
  
}
