/*
 * Waits in a Tune's pending list for the tune's temp file, on behalf of a stopAt call. On success
 * it loads music from the delivered file. On any error, including the one that Tune.release sends,
 * it loads music from the tune's in-memory bytes instead.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.handle.ByteHandle;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class NewMusicCallback implements Callback {
      
  final Tune tune;
  final Callback callback;
  final Releasable options;
  
  NewMusicCallback(Tune tune, Callback callback, Releasable options) {
    this.tune = tune;
    this.callback = callback;
    this.options = options;
  }
  
  public void onSuccess(Object data) {
    onFile((Data)data);
  }
  
  public void onProgress(float progress) {
    // ignore
  }
  
  public void onFile(Data file) {
    Services.getStorage().loadMusic(callback, file, options);
  }
  
  public void onError(TaskException exception) {
    // tune.data is read when the error arrives, so a dispose that ran before then has already
    // cleared it.
    Services.getStorage().loadMusic(callback, new ByteHandle(tune.data), options);
  }
  
}
