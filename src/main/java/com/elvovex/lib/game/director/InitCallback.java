/*
 * Callback after InitTask's load: it moves the director to ENTRY and clears busy, which ends the
 * DELAY_INIT step.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.ThreadedAction;

class InitCallback extends ThreadedAction {
  
  final InitTask task;
  
  InitCallback(InitTask task) {
    this.task = task;
  }

  @Override
  public void doRun() {
    // load step (ready to go)
    task.director.setStatus(DirectorState.ENTRY);
    synchronized (task.director.lock2) {
      task.director.busy = false;
    }
  }
}
