/*
 * Delayed initialisation that update schedules with a wait of 500 in DELAY_INIT. It initialises
 * the game, then loads the first game through LoadTask, whose callback enters ENTRY.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.a.task.TaskException;

class InitTask extends DelayedTask {

  final GameDirector director;
  
  InitTask(GameDirector director, long wait) {
    super(wait);
    
    this.director = director;
  }

  @Override
  public void run() {
    try {
      director.initialize();
    }
    catch (TaskException ex) {
      // auto-init shouldn't fail
      throw new RuntimeException("Auto-init shouldn't fail.", ex);
    }

    // done
    if (!director.loadGame(false, new InitCallback(this))) {
      // should never happen...
      throw new RuntimeException("We should always be able to go to ENTRY mode after initialization.");
    }
  }
}
