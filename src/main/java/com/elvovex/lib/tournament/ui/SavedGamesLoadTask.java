/*
 * A delayed task that, when run, starts loading saved-game handles from the store's default
 * directory and reports to a new load callback. The presenter schedules it with a delay of 1000.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.schedule.DelayedTask;

class SavedGamesLoadTask extends DelayedTask {
    final SavedGamesPresenter owner;
    
    SavedGamesLoadTask(SavedGamesPresenter owner, long delay) {
        super(delay);

        this.owner = owner;
    }
    
  @Override
  public void run() {
      // start loading saved games
      owner.store.loadHandle(new SavedGamesLoadCallback(this), owner.store.getDefaultDirectory());
  }
  
  
}
