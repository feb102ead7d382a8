/*
 * Callback after SwapTask's load: it sets ENTRY and releases busy, which update's DELAY_SWAP case
 * took.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.ThreadedAction;

class SwapCallback extends ThreadedAction {

  final SwapTask task;
  
  SwapCallback(SwapTask task) {
    this.task = task;
  }

  @Override
  public void doRun() {
    // load done (ready to go)
    task.director.setStatus(DirectorState.ENTRY);
    synchronized (task.director.lock2) {
      task.director.busy = false;
    }
  }
}
