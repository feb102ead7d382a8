package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class CredentialsLoginResult extends ThreadedListener {

  final CredentialsScreenListener listener;

  CredentialsLoginResult(CredentialsScreenListener listener) {
    this.listener = listener;
  }

  @Override
  public void doProgress(float progress) {
    // no progress 
  }

  @Override
  public void doDone() {
    // get now de-facto used entered email
    String newEmail = listener.task.component.components.getBoard().getCaption();
    // A warning shows only when both the earlier and the new email are set and differ; success is
    // reported after the dialog.
    if (listener.email != null &&  newEmail != null && !newEmail.equals(listener.email)) {
      // create multiple accounts message here and let user know that multiple accounts are forbidden
      Ui.showDialog(MessageType.WARNING, Messages.translate("MultipleAccounts[i18n]: Multiple Accounts"), Messages.translate("MultipleAccountsWarningETC[i18n]: You appear to be using multiple accounts which is against our fair-play policy, i.e. no cheating. Accounts not following the guidelines will be closed.\n\nPlease contact the moderator team if you think your received this message in error and explain your situation."), new MultipleAccountsContinue(this));
    } else {
      listener.task.listener.onSuccess();
    }
  }

  @Override
  public void doError(TaskException exception) {
    // show error dialog and after ok... report the failure
    Ui.showError(exception, new LoginFailureAction(this));
  }

}
