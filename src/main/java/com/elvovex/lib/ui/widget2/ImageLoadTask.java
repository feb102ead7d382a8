/*
 * Receives the result of loading a selected image. On success it closes the loading field and
 * passes the callback a Pair of the Bitmap and the source handle. On error it closes the field and
 * shows the error.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class ImageLoadTask extends ThreadedCallback {

  final ImageLoadHandler outer;
  
  final TextField progress;
  final Handle target;

  ImageLoadTask(ImageLoadHandler outer, TextField progress, Handle target) {
    this.outer = outer;
    this.progress = progress;
    this.target = target;
  }

  /**
   * The loaded object is cast to Bitmap; a result of another type throws ClassCastException before
   * the loading field is closed.
   */
  @Override
  public void doSuccess(Object obj) {
    // show results
    onLoaded((Bitmap)obj);
  }
  
  @Override
  public void doProgress(float progress) {
    // progress is not reported
  }
  
  public void onLoaded(Bitmap image) {
    progress.close();

    // report back results
    Pair pair = new Pair(image, target);
    outer.callback.onSuccess(pair);
  }
  
  /**
   * Errors are shown through Ui.showError and do not reach the outer callback.
   */
  @Override
  public void doError(TaskException error) {
    progress.close();
    Ui.showError(error);
  }

}
