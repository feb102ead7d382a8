/*
 * Runs after the login error dialog is dismissed and reports failure to the interactive task's
 * listener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.ui.ErrorAction;

class LoginFailureAction extends ErrorAction {

  final CredentialsLoginResult result;

  LoginFailureAction(CredentialsLoginResult result) {
    this.result = result;
  }

  @Override
  public void perform() {
    result.listener.task.listener.onFailure();
  }

}
