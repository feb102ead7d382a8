/*
 * Completes the session login started by AutoLoginCallback, using that callback's listener and
 * components for the follow-up step.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class AutoLoginRetryListener implements Listener {

  final AutoLoginCallback callback;
  
  AutoLoginRetryListener(AutoLoginCallback callback) {
    this.callback = callback;
  }
  
  @Override
  public void onProgress(float progress) {
    // not needed
  }
  
  @Override
  public void onDone() {
    // Same follow-up as AutoLoginListener: no status text and no panel refresh.
    LoginPresenter.login(callback.listener, callback.components, false, null);
  }
  
  @Override
  public void onError(TaskException exception) {
    callback.listener.onError(exception);
  }
  
}
