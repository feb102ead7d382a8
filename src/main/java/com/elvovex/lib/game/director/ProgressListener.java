/*
 * Feeds background progress into the director's progress field, which update returns while in
 * DELAY_EXEC.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.task.TaskException;

class ProgressListener implements Listener {
  
  final GameDirector director;
  
  ProgressListener(GameDirector director) {
    this.director = director;
  }

  /**
   * Scales a 0..1 fraction to a percent, rounded half up: 0.126 gives 12.6, which becomes 13.
   */
  @Override
  public void onProgress(float progress) {
    // we have a new progress value...
    this.director.progress = MathUtil.roundHalfUp(100f * progress);
  }

  @Override
  public void onDone() {
    this.director.progress = 100;
  }

  /**
   * Errors also report 100, so progress reads complete whether the task succeeded or failed.
   */
  @Override
  public void onError(TaskException ex) {
    this.director.progress = 100;
  }
}
