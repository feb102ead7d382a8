/*
 * Listener for the last-seen update task that ignores progress and completion and only logs errors
 * at debug level.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class UpdateLastSeenCallback implements Listener {
  
  final WallRefresher wall;
  
  /**
   * Constructor.
   */
  UpdateLastSeenCallback(WallRefresher wall) {
    this.wall = wall;
  }

  @Override
  public void onProgress(float progress) {
    // no op
  }

  @Override
  public void onDone() {
    // no op
  }

  /**
   * Failures are logged and dropped; no retry is made and the wall's state is left untouched.
   */
  @Override
  public void onError(TaskException e) {
    Log2.debug("Error updating last seen for wall messages.", e);
    // no retry
  }

}
