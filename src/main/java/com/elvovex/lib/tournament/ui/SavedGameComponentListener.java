/*
 * Forwards each selection reported by the presenter to the owning component's current select
 * listener, and drops it while none is set.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;

class SavedGameComponentListener implements SavedGameSelectHandler {
  final SavedGameComponent owner;
  
  SavedGameComponentListener(SavedGameComponent owner) {
    this.owner = owner;
  }

  @Override
  public void onSelect(WorldHandle handle) {
    if (owner.selectListener != null) {
        owner.selectListener.onSelect(handle);
    }
  }
  
}
