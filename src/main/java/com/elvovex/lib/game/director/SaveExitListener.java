/*
 * Listens to a save that save() starts outside DELAY_EXEC after switching the status to SAVER. It
 * keeps the status from before the save so it can be restored.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class SaveExitListener extends ThreadedListener {

  final DirectorState state;
  final GameDirector director;
  
  SaveExitListener(GameDirector director, DirectorState state) {
    this.director = director;
    this.state = state;
  }

  @Override
  public void doProgress(float progress) {
    // do nothing
  }

  /**
   * On success the loading display is turned off, and after a wait of 700 ExitSaveTask restores
   * the earlier status and clears saving.
   */
  @Override
  public void doDone() {
    director.setLoading(false);
    
    // restore the previous state after a delay
    Services.getScreen().schedule(new ExitSaveTask(this, 700L));
  }

  /**
   * On failure the status is restored at once and saving is cleared here, because no ExitSaveTask
   * is scheduled on this path.
   */
  @Override
  public void doError(TaskException ex) {
    // reset state here and show error
    director.setStatus(state);
    director.setPendingAction(new ErrorReport(ex, true));
    Log2.debug("Error saving world.", ex);
    
    // we're no longer saving
    synchronized (director.lock2) {
      director.saving = false;
    }
  }
  
}
