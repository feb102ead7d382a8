/*
 * Background step started by update in DELAY_EXEC. It restores the progress listener, then either
 * saves to the game file and reloads through SaveListener, or reloads directly, ending in ENTRY.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.game.result.Report;

class ExecTask extends DelayedTask {

  final GameDirector director;
  
  ExecTask(GameDirector director) {
    this.director = director;
  }

  @Override
  public void run() {
    // switch back to game listener
    director.setListener(director.progressListener);
    
    if (director.gameFile != null) {
      // save latest, then reload
      Report config = director.getConfig2();
      // Saving is raised before startSaving, so a save() call made meanwhile finds it set and
      // starts no second save.
      synchronized (director.lock2) {
        director.saving = true;
      }
      director.startSaving(new SaveListener(this), config, director.gameFile);
    }
    else if (!director.loadGame(true, new ExecEntryCallback(this))) {
      throw new RuntimeException("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
    }
  }
}
