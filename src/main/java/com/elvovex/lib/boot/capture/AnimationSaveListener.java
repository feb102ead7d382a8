package com.elvovex.lib.boot.capture;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.core.app.log.Log;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * Logs the result of the asynchronous GIF write using the recorder's target.
 */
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
    Log.info("Animation saved to " + recorder.target.getPath2());
  }
  
  public void onError(TaskException exception) {
    // write error message
    Log.error("Error saving animation.", exception);
  }

}
