/*
 * Handles the result of the network send started by EnableTask. On success it hides the status
 * text and signals the notifications painter's callback. On failure it also shows the error before
 * signalling.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;

class EnableListener implements Listener {

  final EnableTask task;

  EnableListener(EnableTask task) {
    this.task = task;
  }

  @Override
  public void onProgress(float percentage) {
    // we don't care about it
  }

  @Override
  public void onDone() {
    task.status.hide();
    task.listener.owner.callback.onDone();
  }

  @Override
  public void onError(TaskException e) {
    task.status.hide();
    Ui.showError(e);
    task.listener.owner.callback.onDone();
  }

}
