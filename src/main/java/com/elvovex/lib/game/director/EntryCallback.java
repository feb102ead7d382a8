/*
 * Completion callback for an undo load started by loadWith: it returns the director to ENTRY and
 * clears busy so update can start new work.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.ThreadedAction;

class EntryCallback extends ThreadedAction {
  
  final GameDirector director;
  
  EntryCallback(GameDirector director) {
    this.director = director;
  }

  @Override
  public void doRun() {
    // next go to entry again -- after undo
    director.setStatus(DirectorState.ENTRY);
    synchronized (director.lock2) {
      director.busy = false;
    }
  }
}
