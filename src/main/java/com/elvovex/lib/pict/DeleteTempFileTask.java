/*
 * Scheduled task that deletes a temporary file. A TaskException from the delete is logged at debug
 * level and is not thrown.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.a.task.TaskException;

class DeleteTempFileTask extends DelayedTask {

  final Tune tune;
  final Handle file;
  
  DeleteTempFileTask(Tune tune, Handle file) {
    this.tune = tune;
    this.file = file;
  }
  
  public void run() {
    try {
      file.delete();
    } catch (TaskException e) {
      Log2.debug("Error deleting file \"" + file.toString() + "\".", e);
    }
  }
};
