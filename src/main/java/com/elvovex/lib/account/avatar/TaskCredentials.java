package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.config.Store;

class TaskCredentials implements AccountCredentials {

  final InteractiveLoginTask task;

  TaskCredentials(InteractiveLoginTask task) {
    this.task = task;
  }

  @Override
  public String getEmail() {
    return task.component.components.getBoard().getEmail();
  }

  @Override
  public String getPassword() {
    return task.component.components.getBoard().getPassword();
  }

  @Override
  public boolean isRemembered() {
    return task.component.components.getBoard().isRememberMe();
  }

  /**
   * Stored settings replace the board email and password, which are cleared.
   */
  @Override
  public void setSettings(Store settings) {
    task.component.components.getBoard().setSettings(settings);
    task.component.components.getBoard().setEmail((String)null);
    task.component.components.getBoard().setPassword((String)null);
  }

  @Override
  public void setCredentials(String email, String passwordHash) {
    // store email AND password in the user settings
    task.component.components.getBoard().setSettings((Store)null);
    task.component.components.getBoard().setEmail(email);
    task.component.components.getBoard().setPassword(passwordHash);
  }

  @Override
  public void setRememberMe(boolean rememberMe) {
    // remember credentials?
    task.component.components.getBoard().setRememberMe(rememberMe);
  }

}
