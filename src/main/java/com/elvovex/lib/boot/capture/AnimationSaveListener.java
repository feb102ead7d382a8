/*
 * Logs the outcome of the asynchronous animation write: the recorder's target path when it
 * finishes, or the exception when it fails. Progress reports are ignored.
 */
package com.elvovex.lib.boot.capture;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;

class AnimationSaveListener implements Listener {
  
  // source
  final AnimationRecorder recorder;

  AnimationSaveListener(AnimationRecorder recorder) {
    this.recorder = recorder;
  }
  
  public void onProgress(float progress) {
    // keep quite
  }
  
  public void onDone() {
    // write success message
    Log2.info("Animation saved to " + recorder.target.getPath2());
  }
  
  public void onError(TaskException exception) {
    // write error message
    Log2.error("Error saving animation.", exception);
  }

}
