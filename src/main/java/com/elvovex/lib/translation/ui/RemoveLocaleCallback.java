/*
 * Handles the outcome of a locale removal started by RemoveLocaleListener. Both paths close the
 * status field; success then records an undo mark and closes the remove dialog, while failure
 * shows the error.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class RemoveLocaleCallback extends ThreadedListener {
  
  final RemoveLocaleListener parent;
  final TextField progress;
  
  RemoveLocaleCallback(RemoveLocaleListener parent, TextField progress) {
    this.parent = parent;
    this.progress = progress;
  }
  
  public void doProgress(float progress) {
    // we ignore progress
  }

  public void doDone() {
    progress.close();
    
    SettingsHolder.getCurrent().getUndoManager().getStack().mark("Locale REMOVED");
    // The dialog closes only on success and stays open after an error.
    parent.owner.dialog.close();
  }

  public void doError(TaskException e) {
    progress.close();
    Ui.showError(e);
  }
  
}
