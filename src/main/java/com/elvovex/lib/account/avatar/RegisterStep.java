/*
 * Runs when registration succeeds. It fills the login form with the new credentials, empties the
 * register form, and logs in, handing the result to LoginStep.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class RegisterStep extends ThreadedListener {
  final RegisterLoginTask owner;

  RegisterStep(RegisterLoginTask owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void doProgress(float amount) {
    // n/a
  }

  @Override
  public void doDone() {
    // make sure the user doesn't have to sign in
    owner.parent.panel.usernameField.setText(owner.username);
    owner.parent.panel.passwordField.setText(owner.password);

    // clear the register
    owner.parent.usernameField.setText("");
    // The login below takes username and password from the task itself, so emptying these fields
    // does not change what is sent.
    owner.parent.passwordField.setText("");
    owner.parent.confirmPasswordField.setText("");
    owner.parent.emailField.setText("");

    // login to server
    owner.parent.panel.session.login(
        new LoginStep(this), owner.username, owner.password, true, owner.parent.panel.rememberLogin);
  }

  /**
   * Registration failed: the form is re-enabled and the error shown, and no login is attempted.
   */
  @Override
  public void doError(TaskException error) {
    // re-activate the login button
    owner.parent.panel.dialog.setButtonState(ButtonState.ENABLED);
    owner.parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);

    // show the error message
    Log2.debug("Error registering.", error);
    Ui.showError(error);
  }

}
