/*
 * Callback after StartTask loads the next game for a send: it enters ENTRY and releases the busy
 * flag taken in update's DELAY_SEND case.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.ThreadedAction;

class StartCallback extends ThreadedAction {
  
  final StartTask task;
  
  StartCallback(StartTask task) {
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
