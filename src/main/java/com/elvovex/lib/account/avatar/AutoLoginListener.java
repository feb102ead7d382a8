/*
 * Handles the outcome of a login made with stored credentials. On completion it runs
 * LoginPresenter.login, and it forwards errors to the wrapped listener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.daemon.Components;

final class AutoLoginListener implements Listener {

  final Listener listener;
  final Components components;
  
  AutoLoginListener(Listener listener, Components components) {
    this.listener = listener;
    this.components = components;
  }
  
  @Override
  public void onProgress(float progress) { 
    // not needed
  }
  
  @Override
  public void onDone() {
    // false and null mean LoginTask shows no status text and refreshes no panel.
    LoginPresenter.login(listener, components, false, null);
  }
  
  @Override
  public void onError(TaskException exception) {
    listener.onError(exception);
  }
  
}
