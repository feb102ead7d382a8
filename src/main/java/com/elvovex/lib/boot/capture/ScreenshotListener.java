/*
 * Logs the outcome of an asynchronous screenshot write: the target handle's path when it finishes,
 * or the exception when it fails. Progress reports are ignored.
 */
package com.elvovex.lib.boot.capture;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;

final class ScreenshotListener implements Listener {
  
  // target
  final Handle target;

  ScreenshotListener(Handle target) {
    this.target = target;
  }
  
  public void onProgress(float progress) {
    // keep quite
  }
  
  public void onDone() {
    // write success message
    Log2.info("Screenshot saved to " + target.getPath2());
  }
  
  public void onError(TaskException exception) {
    // write error message
    Log2.error("Error saving screenshot.", exception);
  }

}
