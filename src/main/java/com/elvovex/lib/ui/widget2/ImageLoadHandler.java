/*
 * Turns a selection into an asynchronous image load. The first chosen handle is loaded through the
 * Services resource loader with an ImageLoadTask, and a loading text field stays open until that
 * task closes it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

final class ImageLoadHandler implements SelectionHandler {

  final Callback callback;
  
  ImageLoadHandler(Callback callback) {
    this.callback = callback;
  }

  public void onSelect(Handle[] files) {
    // A null (canceled) or empty selection reports null to the callback without loading, and files
    // beyond files[0] are ignored.
    if ((files != null) && (files.length >= 1)) {
      // get target
      Handle target = files[0];

      // spawn a "loading" dialog
      TextField loading = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));

      // spawn task to load "asynchronously"
      ImageLoadTask task = new ImageLoadTask(this, loading, target);
      Services.getResources().loadLocationAsync(task, target);
    } else {
      // terminate here
      callback.onSuccess(null);
    }
  }

}
