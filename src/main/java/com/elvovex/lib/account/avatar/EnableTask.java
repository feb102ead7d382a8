/*
 * Delayed task scheduled when the user turns notifications on: it saves the painter's member
 * through Daemon, then sends a network request whose outcome EnableListener handles.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Daemon;

class EnableTask extends DelayedTask {

  final PromptListener listener;
  final TextField status;

  EnableTask(PromptListener listener, long time, TextField status) {
    super(time);
    this.listener = listener;
    this.status = status;
  }

  @Override
  public void run() {
    try {
      Daemon.saveUser(listener.owner.member);

      Services.getNetwork().send(new EnableListener(this));
    } catch (TaskException e) {
      status.hide();
      Ui.showError(e);
      listener.owner.callback.onDone();
    }
  }

}
