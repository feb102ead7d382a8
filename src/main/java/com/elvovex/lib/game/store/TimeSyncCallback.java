/*
 * Turns a server time answer into the loader's clock offset and continues the world load. An
 * answer whose round trip took more than 2 s is treated as an error. Errors retry through
 * TimeSyncRetryTask up to three times, with the attempts counter and send time shared through the
 * arrays.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.time.Clock;

class TimeSyncCallback implements Callback {

  final GameWorldLoader owner;
  final long[] sentAt;
  final Listener callback;
  final Object lock;
  final int[] attempts;

  TimeSyncCallback(GameWorldLoader owner, long[] sentAt, Listener callback, Object lock, int[] attempts) {
    this.owner = owner;
    this.sentAt = sentAt;
    this.callback = callback;
    this.lock = lock;
    this.attempts = attempts;
  }
  
  @Override
  public void onSuccess(Object result) {
    onServerTime((Long)result);
  }
  
  @Override
  public void onProgress(float progress) {
    // ignore
  }
  
  public void onServerTime(Long time) {
    // The round trip is measured on the screen clock from when the request (or its latest retry)
    // was sent.
    long elapsed = Services.getScreen().currentTime() - sentAt[0];
    // An answer arriving after more than 2000 ms goes through onError, so it counts as one of the
    // limited attempts.
    if (elapsed > 2 * 1000L) {
      // time out
      onError(new TaskException("SyncingErrorTooMuchTimeElapsedXMSETC[i18n]: Syncing Error: too much time has elapsed ({0} milliseconds).", elapsed));
    } else {
      long clockTime = Clock.millis();
      synchronized (owner.clockLock) {
        // determine the server time correct for elapsed server time (assuming half the time was sending, half resending)
        owner.clockOffset = (time + elapsed / 2L) - clockTime;
        // Recording the local time of this sync lets ensureSynced skip syncing for the next 15
        // minutes.
        owner.lastLocalSync = clockTime;
      }
      Log2.debug("Synced to server: " + owner.clockOffset + "ms offset" + " (round-trip: " + elapsed + "ms)");
      
      // continue
      callback.onDone();
    }
  }
  
  @Override
  public void onError(TaskException error) {
    int count;
    synchronized (lock) {
      attempts[0]++;
      count = attempts[0];
    }
    // Errors 1 to 3 retry after 2 s each; the fourth is passed to the waiting listener, which ends
    // the world load.
    if (count <= 3) {
      // re-try...
      Log2.warn("Error syncing time (we re-try).", error);
      Services.getScreen().schedule(new TimeSyncRetryTask(this, 2 * 1000L, this));
    } else {
      callback.onError(error);
    }
  }
}
