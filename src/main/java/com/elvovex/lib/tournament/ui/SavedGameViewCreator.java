/*
 * A binding for the saved-games view key that builds a new SavedGamePanel on each bind, passing
 * the resolver and a null second argument.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SavedGameViewCreator extends SavedGameViewProvider {
  final SavedGameViewFactory owner;

  SavedGameViewCreator(SavedGameViewFactory owner) {
    this.owner = owner;
  }

  @Override
  public ScopedResolver bind(Resolver registry) {
    return createView(registry);
  }

  public SavedGamesViewBase createView(Resolver registry) {
    return new SavedGamePanel(registry, null);
  }
  
}
