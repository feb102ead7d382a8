package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Ends a save made during DELAY_EXEC. It touches only saving; the status belongs to the running
 * exec.
 */
class EndSaveListener extends ThreadedListener {

  final GameDirector director;
  
  EndSaveListener(GameDirector director) {
    this.director = director;
  }

  @Override
  public void doProgress(float progress) {
    // do nothing
  }

  @Override
  public void doDone() {
    // stop saving, now that we're done
    synchronized (director.lock2) {
      director.saving = false;
    }
  }

  @Override
  public void doError(TaskException ex) {
    // show error
    director.setPendingAction(new ErrorReport(ex, true));
    Log2.debug("Error saving world.", ex);
    
    // stop saving, now that we're done
    synchronized (director.lock2) {
      director.saving = false;
    }
  }
  
}
