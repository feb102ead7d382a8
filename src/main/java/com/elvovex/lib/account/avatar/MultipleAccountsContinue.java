package com.elvovex.lib.account.avatar;

import com.elvovex.lib.common.ui.DialogAction;

class MultipleAccountsContinue extends DialogAction {

  final CredentialsLoginResult result;

  MultipleAccountsContinue(CredentialsLoginResult result) {
    this.result = result;
  }

  @Override
  public void execute() {
    // The warning does not block the login; it still ends in onSuccess.
    result.listener.task.listener.onSuccess();
  }

}
