/*
 * Handles the result of fetching the game world, retrying failed fetches through
 * LoadWorldRetryTask. All retries share one attempts counter guarded by lock. On success it
 * records the world id and resets the loader's queue. If it gives up, it clears the loader's state
 * and forces a clock re-sync.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Draft;

class LoadWorldRetryCallback implements Callback {
  
  final LoadWorldCallback parent;
  final Object lock;
  final int[] attempts;
  
  LoadWorldRetryCallback(LoadWorldCallback parent, Object lock, int[] attempts) {
    this.parent = parent;
    this.lock = lock;
    this.attempts = attempts;
  }

  @Override
  public void onSuccess(Object result) {
    onLoaded((Draft)result);
  }
  
  @Override
  public void onProgress(float progress) {
    // ignore
  }
  
  /**
   * The draft's attachment becomes the loader's world id, which PollLatestCallback compares
   * against. Clearing the queue drops updates polled for an earlier world.
   */
  public void onLoaded(Draft draft) {
    synchronized (parent.game.lock) {
      parent.game.loading = false;
      parent.game.world = draft.getAttachment();
      parent.game.queue.clear();
    }
    parent.callback.onSuccess(draft.getContent());
  }
  
  @Override
  public void onError(TaskException error) {
    int count;
    synchronized (lock) {
      attempts[0]++;
      count = attempts[0];
    }
    // Errors 1 and 2 retry, after 5 s and then 10 s. The third error gives up.
    if (count <= 2) {
      // re-try (sooner, or #2)...
      Log2.warn("Error loading the game world (we re-try).", error);
      // This callback is passed again as the result target, so the next failure increments the
      // same counter.
      Services.getScreen().schedule(new LoadWorldRetryTask(this, (count <= 1 ? 5 * 1000L: 10 * 1000L), this));
    } else {
      // give up
      
      // force a clock re-sync next time
      synchronized (parent.game.clockLock) {
        // Long.MIN_VALUE makes the next ensureSynced sync the clock again, whatever time has
        // passed.
        parent.game.lastLocalSync = Long.MIN_VALUE;
      }
      
      // bail out now
      synchronized (parent.game.lock) {
        parent.game.loading = false;
        parent.game.world = null;
        
        // now clear stuff that was waiting for an old world
        parent.game.queue.clear();
      }
      
      // forward error
      parent.callback.onError(error);
    }
  }
}
