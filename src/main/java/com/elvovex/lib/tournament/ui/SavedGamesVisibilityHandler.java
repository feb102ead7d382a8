/*
 * The layout holding the saved-games list, which copies its active state into the presenter's
 * visible flag.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.TickingLayout;

class SavedGamesVisibilityHandler extends TickingLayout {
  final SavedGamesPresenter owner;
  
  SavedGamesVisibilityHandler(SavedGamesPresenter owner, int init) {
    super(init);
    
    this.owner = owner;
  }
  
  @Override
  public void setActive(boolean active) {
    super.setActive(active);
    owner.visible = active;
    // Deactivating releases the held handles, so a hidden list keeps none.
    if (!owner.visible) {
        // if we became invisible we clear the bundles
        owner.clearBundles();
    }
  }
  
}
