/*
 * Runs when StartTask finds no game to enter. If the settings report the game finished, it hands
 * off to DeleteGameTask. Otherwise it sets DELAY_EXEC and clears busy, because update only starts
 * an ExecTask when busy and saving are both false.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.DelayedTask;

class ExecCheckTask extends DelayedTask {

  final StartTask task;
  
  ExecCheckTask(StartTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (task.director.getSettings().isFinished()) {
      // we're done: cleanup
      Services.getScreen().execute(new DeleteGameTask(this));
    }
    else {
      // we have to execute...
      task.director.setStatus(DirectorState.DELAY_EXEC);
      synchronized (task.director.lock2) {
        task.director.busy = false;
      }
    }
  }
}
