/*
 * Receives the result of loading a selected file. On success it closes the loading field and gives
 * the callback a Pair of the loaded bytes and the source handle. On error it closes the field and
 * shows the error.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class FileLoadTask extends ThreadedCallback {

  final FileLoadHandler outer;
  
  final TextField progress;
  final Handle target;

  FileLoadTask(FileLoadHandler outer, TextField progress, Handle target) {
    this.outer = outer;
    this.progress = progress;
    this.target = target;
  }

  /**
   * The loader's result is cast to byte[]; a result of another type throws ClassCastException
   * before the loading field is closed.
   */
  @Override
  public void doSuccess(Object obj) {
    // show results
    onLoaded((byte[])obj);
  }
  
  @Override
  public void doProgress(float progress) {
    // progress is not reported
  }
  
  public void onLoaded(byte[] data) {
    progress.close();

    // report back results
    Pair pair = new Pair(data, target);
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
