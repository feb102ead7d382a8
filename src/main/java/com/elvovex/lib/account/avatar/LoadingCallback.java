/*
 * Completes a deferred ClanPanelHolder.showLoading: on success it refreshes the loading notice,
 * passes the fetched mailbox's key to the panel and shows the window; on error it refreshes the
 * notice and reports the error, leaving the window unshown.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

final class LoadingCallback extends ThreadedCallback {

  final TextField status;

  final ClanPanelHolder panel;

  LoadingCallback(TextField status, ClanPanelHolder panel) {
    this.status = status;
    this.panel = panel;
  }
  
  @Override
  public void doSuccess(Object result) {
    // The result must be a MailboxCache; any other type fails the cast.
    this.onLoaded((MailboxCache)result);
  }

  @Override
  public void doProgress(float progress) {
    // no progress... busy indicator displayed
  }
  
  public void onLoaded(MailboxCache user) {
    status.refresh();
    panel.getPanel().setMailboxStatus(user.getKey());
    panel.show();
  }

  @Override
  public void doError(TaskException error) {
    status.refresh();
    Ui.showError(error);
  }
  
}
