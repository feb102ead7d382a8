/*
 * Delayed step scheduled after a successful manual save: it restores the status that was active
 * before SAVER and clears the saving flag.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.DelayedTask;

class ExitSaveTask extends DelayedTask {

  final SaveExitListener task;
  
  ExitSaveTask(SaveExitListener task, long wait) {
    super(wait);
    
    this.task = task;
  }

  @Override
  public void run() {
    // go back to the state before saving
    task.director.setStatus(task.state);
    synchronized (task.director.lock2) {
      task.director.saving = false;
    }
  }
}
