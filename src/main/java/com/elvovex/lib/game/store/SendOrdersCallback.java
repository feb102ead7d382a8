/*
 * Passes on the outcome of sending orders, resending the same orders through SendOrdersRetryTask
 * after errors.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;

class SendOrdersCallback implements Listener {

  final GameWorldLoader owner;
  final Listener callback;
  final Object lock;
  final int[] attempts;
  /**
   * The orders object and reliable flag are kept so that every retry sends the same batch.
   */
  final Object orders;
  final boolean reliable;

  SendOrdersCallback(GameWorldLoader owner, Listener callback, Object lock, int[] attempts, Object orders, boolean reliable) {
    this.owner = owner;
    this.callback = callback;
    this.lock = lock;
    this.attempts = attempts;
    this.orders = orders;
    this.reliable = reliable;
  }
  
  @Override
  public void onProgress(float progress) {
    // ignore
  }
  
  @Override
  public void onDone() {
    callback.onDone();
  }
  
  @Override
  public void onError(TaskException error) {
    int count;
    synchronized (lock) {
      attempts[0]++;
      count = attempts[0];
    }
    // Errors 1 to 3 retry and the fourth is forwarded. The delays are 1000 ms, 1000 ms, then 8500
    // ms before the last attempt.
    if (count <= 3) {
      // re-try...
      Log2.warn("Error sending orders (we re-try).", error);
      // The retry sends with this callback again, so its errors update the same attempts counter.
      Services.getScreen().schedule(new SendOrdersRetryTask(this, (1000L + (count <= 2 ? 0: 7500 /* a longer delay for the last re-try */)), this));
    } else {
      callback.onError(error);
    }
  }
}
