/*
 * Key object for the saved-games view; each request for a binding yields a new view creator.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SavedGameViewFactory extends Key {

  @Override
  public Binding createBinding() {
    return createViewProvider();
  }
  
  public SavedGameViewProvider createViewProvider() {
    return new SavedGameViewCreator(this);
  }
  
}
