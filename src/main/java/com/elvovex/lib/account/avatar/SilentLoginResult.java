/*
 * Ends a silent login. The status text closes, and the listener receives success whether the
 * auto-login completed or failed.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class SilentLoginResult extends ThreadedListener {

  final SilentLoginTask task;
  
  SilentLoginResult(SilentLoginTask task) {
    this.task = task;
  }

  @Override
  public void doProgress(float progress) {
    // no progress 
  }

  @Override
  public void doDone() {    
    task.textField.close();
    task.listener.onSuccess();
  }

  @Override
  public void doError(TaskException exception) {
    task.textField.close();
    Log2.error("Error executing a silent login probably on iOS (we continue nevertheless).", exception);
    // The error is only logged, so a failed silent login still lets the caller continue.
    task.listener.onSuccess();
  }
  
}
