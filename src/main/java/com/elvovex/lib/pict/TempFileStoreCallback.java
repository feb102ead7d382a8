/*
 * Completes the asynchronous write of a Tune's bytes to a temp file, holding the tune's lock
 * throughout. If the tune is still retained, the file becomes its temp file and each queued
 * callback receives it. If the tune was already released, the file is deleted and the queued
 * callbacks fail. A failed write switches the tune to in-memory playback.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class TempFileStoreCallback implements Listener {

  final Tune tune;
  final Handle file;
  
  TempFileStoreCallback(Tune tune, Handle file) {
    this.tune = tune;
    this.file = file;
  }
  
  public void onProgress(float progress) {
    // ignore
  }
  
  public void onDone() {
    synchronized (tune.lock) {
      if (tune.retainCount > 0) {
        // A file that was adopted earlier is kept. This later file is deleted, and the queued
        // callbacks get the earlier one.
        if (tune.tempFile == null) {
          tune.tempFile = file;
        } else {
          // a temp file is already set: delete this one
          try {
            file.delete();
          } catch (TaskException e) {
            Log2.debug("Error deleting file \"" + file.toString() + "\".", e);
          }
        }
        
        for (int i=0; i<tune.pending.size(); i++) {
          ((Callback)tune.pending.get(i)).onSuccess(tune.tempFile);
        }
        // The queue is emptied after each resolution so that no callback is answered twice.
        tune.pending.clear();
        
      } else {
        // already released: delete the file
        try {
          file.delete();
        } catch (TaskException e) {
          Log2.debug("Error deleting file \"" + file.toString() + "\".", e);
        }
        
        for (int i=0; i<tune.pending.size(); i++) {
          ((Callback)tune.pending.get(i)).onError(new TaskException("Already released."));
        }
        tune.pending.clear();
      }
    }
  }
  
  public void onError(TaskException exception) {
    synchronized (tune.lock) {
      // Later playAt and stopAt calls then load straight from the bytes instead of waiting in the
      // queue.
      tune.inMemory = true;
      for (int i=0; i<tune.pending.size(); i++) {
        ((Callback)tune.pending.get(i)).onError(exception);
      }
      tune.pending.clear();
    }
  }
}
