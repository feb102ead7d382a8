/*
 * Starts the session-based auto-login for LoginComponent and routes its result to
 * SilentLoginResult.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.ThreadedAction;
import com.elvovex.lib.text.editor.field.TextField;

class SilentLoginTask extends ThreadedAction {

  final LoginComponent component;
  final TextField textField;
  final LoginListener listener;
  
  SilentLoginTask(LoginComponent component, TextField textField, LoginListener listener) {
    this.component = component;
    this.textField = textField;
    this.listener = listener;
  }

  /**
   * openChallenges false means a session alone is enough, and no status text or panel refresh
   * follows.
   */
  @Override
  public void doRun() {
    // login silently
    LoginPresenter.autoLogin(new SilentLoginResult(this), component.components, false);
  }

}
