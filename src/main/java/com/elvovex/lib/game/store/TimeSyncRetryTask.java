/*
 * A delayed task that re-sends the time request for TimeSyncCallback.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.DelayedTask;

class TimeSyncRetryTask extends DelayedTask {

  final TimeSyncCallback parent;
  final Callback callback;
  
  TimeSyncRetryTask(TimeSyncCallback parent, long delay, Callback callback) {
    super(delay);
    this.parent = parent;
    this.callback = callback;
  }
 
  @Override
  public void run() {
    // Resets the send time just before re-sending, so the elapsed time leaves out the 2 s wait and
    // the failed attempt.
    long sent = Services.getScreen().currentTime();
    synchronized (parent.lock) {
      parent.sentAt[0] = sent;
    }
    // Schedules the same callback again, so a new answer or error reaches the shared counter.
    parent.owner.session.schedule(callback);
  }
}
