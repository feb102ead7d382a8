package com.elvovex.lib.account.avatar;

import com.elvovex.lib.common.ui.DialogAction;

class LoginFailureAction extends DialogAction {

  final CredentialsLoginResult result;

  LoginFailureAction(CredentialsLoginResult result) {
    this.result = result;
  }

  @Override
  public void execute() {
    // Reports failure after the error dialog closes.
    result.listener.task.listener.onFailure();
  }

}
