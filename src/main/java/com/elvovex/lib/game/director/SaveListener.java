package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Finishes the save started by ExecTask. Success and failure both reload the next game, so one
 * failed save does not halt play.
 */
class SaveListener implements Listener {
  
  final ExecTask task;
  
  SaveListener(ExecTask task) {
    this.task = task;
  }

  @Override
  public void onProgress(float progress) {
    // do nothing
  }

  @Override
  public void onDone() {
    // go back to entry
    retry();
  }

  @Override
  public void onError(TaskException ex) {
    // set pending error, even in error state we try to proceed
    task.director.setPendingAction(new ErrorReport(ex, true));
    Log2.debug("Error saving world.", ex);
    
    // go back to entry (even if error...)
    retry();
  }

  /**
   * If no game is found, the director would stay busy forever, so this throws instead.
   */
  private void retry() {
    if (!task.director.loadGame(true, new SaveEntryCallback(this))) {
      throw new RuntimeException("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
    }
  }
  
}
