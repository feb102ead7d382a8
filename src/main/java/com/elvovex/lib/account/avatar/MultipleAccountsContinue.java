/*
 * Once the multiple-accounts warning is acknowledged, the login still counts as a success.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.ui.ErrorAction;

class MultipleAccountsContinue extends ErrorAction {

  final CredentialsLoginResult result;

  MultipleAccountsContinue(CredentialsLoginResult result) {
    this.result = result;
  }

  @Override
  public void perform() {
    result.listener.task.listener.onSuccess();
  }

}
