/*
 * Turns a file selection into an asynchronous load. The first chosen handle is loaded through
 * ResourceLoader with a FileLoadTask, and a loading text field stays open until that task closes
 * it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

//**** handler implementations for load/image load

final class FileLoadHandler implements SelectionHandler {

  final Callback callback;
  
  FileLoadHandler(Callback callback) {
    this.callback = callback;
  }

  public void onSelect(Handle[] files) {
    // A null (canceled) or empty selection skips loading and reports null to the callback. When
    // several files are chosen, only files[0] is loaded.
    if ((files != null) && (files.length >= 1)) {
      // get target
      Handle target = files[0];

      // spawn a "loading" dialog
      TextField loading = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));

      // spawn task to load "asynchronously"
      FileLoadTask task = new FileLoadTask(this, loading, target);
      // The task is given the loading field so it can close it on success or on error.
      ResourceLoader.loadLocationAsync(task, target);
    } else {
      // terminate here
      callback.onSuccess(null);
    }
  }

}
