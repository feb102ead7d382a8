/*
 * Finishes a device login. On success the roster goes to the panel's listener, the host is
 * accepted and the dialog closes. On failure the buttons are re-enabled and the error is shown.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class LoginCompleteCallback extends ThreadedListener {
  final ServerLoginCallback owner;

  LoginCompleteCallback(ServerLoginCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void doProgress(float amount) {
    // n/a
  }

  @Override
  public void doDone() {
    // perform action listener
    owner.parent.owner.listener.setSettings(owner.login.getRoster());

    // Runs after setSettings, so the listener already holds the roster when the host accepts.
    owner.parent.owner.host.accept();

    // accept
    owner.parent.owner.dialog.close();
  }

  @Override
  public void doError(TaskException error) {
    // re-activate the login button
    owner.parent.owner.dialog.setButtonState(ButtonState.ENABLED);
    owner.parent.owner.otherDevicesLoginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);

    // show the error message
    Log2.debug("Error logging in.", error);
    Ui.showError(error);
  }

}
