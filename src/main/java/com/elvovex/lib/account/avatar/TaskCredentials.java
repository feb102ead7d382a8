/*
 * Presents the Components board as the credentials store for the credentials screen. The caption
 * serves as the email and the description as the password hash. The two setters leave either a
 * settings store or explicit credentials in place, never both.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.config.Store;

class TaskCredentials implements AccountCredentials {

  final InteractiveLoginTask task;

  TaskCredentials(InteractiveLoginTask task) {
    this.task = task;
  }

  @Override
  public String getEmail() {
    return task.component.components.getBoard().getCaption();
  }

  @Override
  public String getPassword() {
    return task.component.components.getBoard().getDescription();
  }

  @Override
  public boolean isRemembered() {
    return task.component.components.getBoard().isLoaded();
  }

  @Override
  public void setSettings(Store settings) {
    // Installing settings clears any stored email and password.
    task.component.components.getBoard().setListener(settings);
    task.component.components.getBoard().setCaption((String)null);
    task.component.components.getBoard().setDescription((String)null);
  }

  @Override
  public void setCredentials(String email, String passwordHash) {
    // store email AND password in the user settings
    task.component.components.getBoard().setListener((Store)null);
    task.component.components.getBoard().setCaption(email);
    task.component.components.getBoard().setDescription(passwordHash);
  }

  @Override
  public void setRememberMe(boolean rememberMe) {
    // remember credentials?
    task.component.components.getBoard().setHighlighted(rememberMe);
  }

}
