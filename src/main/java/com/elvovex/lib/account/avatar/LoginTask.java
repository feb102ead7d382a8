/*
 * Completes a login run. On success it removes any status text, refreshes the panel when asked and
 * reports done. On failure it removes the text, disconnects the client and reports the error.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Components;

final class LoginTask extends ThreadedListener {

  final TextField textField;
  /**
   * Holds the openChallenges flag passed to LoginPresenter.login.
   */
  final boolean rememberMe;
  final ScreenPanel panel;
  final Components components;
  final Listener listener; 
  
  LoginTask(TextField textField, boolean rememberMe, ScreenPanel panel, Components components, Listener listener) {
    this.textField = textField;
    this.rememberMe = rememberMe;
    this.panel = panel;
    this.components = components;
    this.listener = listener;
  }

  @Override
  public void doDone() {
    // always remove status dialog
    if (textField != null) {
      textField.close();
    }
    
    // All three conditions must hold; for example, the null panel passed on the auto-login paths
    // skips the refresh.
    if (rememberMe && panel != null && components.getConnection().getClient().isLoggedIn()) {
      panel.refresh(true);
    }
    
    listener.onDone();
    Log2.debug("Login successful!");
  }

  @Override
  public void doError(TaskException exception) {
    // always remove status dialog
    if (textField != null) {
      textField.close();
    }

    // disconnect
    components.getConnection().getClient().disconnect();
    
    // The client is already disconnected by the time the listener hears of the error.
    listener.onError(exception);
  }

  @Override
  public void doProgress(float progress) {
  }

}
