/*
 * Reacts to the credentials screen. Showing it starts a login with status text and a panel
 * refresh; hiding it reports failure.
 */
package com.elvovex.lib.account.avatar;

class CredentialsScreenListener implements VisibilityListener {

  final InteractiveLoginTask task;
  /**
   * Caption captured before the screen opened, which CredentialsLoginResult compares against the
   * later caption.
   */
  final String email;

  CredentialsScreenListener(InteractiveLoginTask task, String email) {
    this.task = task;
    this.email = email;
  }

  @Override
  public void show() {
    // try to login using the stored credentials
    LoginPresenter.login(new CredentialsLoginResult(this), task.component.components, true, task.component.panel);
  }

  @Override
  public void hide() {
    task.listener.onFailure();
  }

}
