/*
 * Receives the password from the device login popup and starts a device login with the session's
 * roster, server and display name; LoginCompleteCallback handles the result.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class ServerLoginCallback extends ThreadedCallback {
  final ServerConnectTask parent;
  final Session login;

  ServerLoginCallback(ServerConnectTask parent, Session login) {
    super();
    this.parent = parent;
    this.login = login;
  }

  @Override
  public void doSuccess(Object value) {
    // The success value must be a String; it is used as the password.
    performLogin((String) value);
  }

  @Override
  public void doProgress(float amount) {
    // n/a
  }

  public void performLogin(String password) {
    parent.owner.session.loginWithDevice(new LoginCompleteCallback(this), 
      login.getRoster(), login.getServer(), password, login.getDisplayName2(), true, parent.owner.rememberLogin);  
  }

  /**
   * The popup failed: the buttons disabled by ServerConnectTask are re-enabled, and the error is
   * logged and shown.
   */
  @Override
  public void doError(TaskException error) {
    // re-activate the button
    parent.owner.dialog.setButtonState(ButtonState.ENABLED);
    parent.owner.otherDevicesLoginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
    
    // show the error message
    Log2.debug("Error logging in.", error);
    Ui.showError(error);
  }

}
