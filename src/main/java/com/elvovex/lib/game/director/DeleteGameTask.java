/*
 * Final cleanup step, reached through ExecCheckTask once the settings report the game finished. It
 * deletes the save file if one is set and reports a failed delete as a fatal ErrorReport. It then
 * sets ENDED and releases busy.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;

class DeleteGameTask extends DelayedTask {

  final ExecCheckTask task;
  
  DeleteGameTask(ExecCheckTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    // delete save game... if non-null
    if (task.task.director.gameFile != null) {
      try {
        task.task.director.gameFile.delete();
      }
      catch (TaskException ex) {
        task.task.director.setPendingAction(new ErrorReport(new TaskException("Error deleting game file.", ex), true));
        Log2.debug("Error deleting game file: " + task.task.director.gameFile.toString());
      }
      // Cleared even after a failed delete, so save() afterwards finds gameFile null and starts no
      // save.
      task.task.director.gameFile = null;
    }

    // cleanup done...
    task.task.director.setStatus(DirectorState.ENDED);
    synchronized (task.task.director.lock2) {
      task.task.director.busy = false;
    }
  }
}
