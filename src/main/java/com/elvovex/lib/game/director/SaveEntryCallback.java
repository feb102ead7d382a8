/*
 * Final step of ExecTask's save-then-reload path: it returns to ENTRY and clears both busy, set by
 * update, and saving, set by ExecTask.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.ThreadedAction;

class SaveEntryCallback extends ThreadedAction {

  final SaveListener task;
  
  SaveEntryCallback(SaveListener task) {
    this.task = task;
  }

  @Override
  public void doRun() {
    task.task.director.setStatus(DirectorState.ENTRY);
    
    synchronized (task.task.director.lock2) {
      task.task.director.busy = false;
      task.task.director.saving = false;
    }
  }
}
