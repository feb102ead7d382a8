/*
 * A binding that answers each bind call with a new TurnPanel built from the given resolver.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SavedGameScreenFactory extends GameTypeBase {
  final GameListFactory owner;

  SavedGameScreenFactory(GameListFactory owner) {
    this.owner = owner;
  }

  @Override
  public ScopedResolver bind(Resolver registry) {
    return createView(registry);
  }

  public GameListView createView(Resolver registry) {
    return new TurnPanel(registry);
  }
  
}
