/*
 * Callback after ExecTask reloads a game when there is no save file: it puts the director back in
 * ENTRY and releases busy.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.ThreadedAction;

class ExecEntryCallback extends ThreadedAction {
  
  final ExecTask task;
  
  ExecEntryCallback(ExecTask task) {
    this.task = task;
  }

  @Override
  public void doRun() {
    // next go to entry again
    task.director.setStatus(DirectorState.ENTRY);
    synchronized (task.director.lock2) {
      task.director.busy = false;
    }
  }
}
