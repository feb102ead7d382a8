/*
 * Ends the apply flow after the attach or detach call. Success refreshes the progress field,
 * passes the item to the editor's listener and closes the dialog.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.a.task.TaskException;

class ApplyTaskCallback extends ThreadedListener {
  
  final ApplyTask owner;
  
  ApplyTaskCallback(ApplyTask owner) {
    this.owner = owner;
  }

  @Override
  public void doProgress(float progress) {
    // no progress
  }

  @Override
  public void doDone() {
    this.owner.progress.refresh();
    // The chain runs ApplyTask, then ApplyListener, then BargainEditor, whose listener comes from
    // setListener and must be set before this runs.
    this.owner.owner.owner.listener.onPurchase(this.owner.bargain);
    this.owner.owner.owner.dialog.close();
  }

  @Override
  public void doError(TaskException error) {
    this.owner.progress.refresh();
    Ui.showError(error);
    // Apply is enabled again so the user can retry after the error.
    this.owner.owner.owner.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
  }

}
