/*
 * Finishes a lobby refresh by taking the session's waiting listeners and reporting the outcome to
 * each.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.time.Clock;

import java.util.List;

class PendingFlushTask extends ThreadedListener {
  
  final RefreshCallback parent;
  
  PendingFlushTask(RefreshCallback parent) {
    this.parent = parent;
  }
  
  @Override
  public void doProgress(float percentage) {
      // ignore
  }
  
  @Override
  public void doDone() {
    // The list is taken and pending is set to null under the lock. Listeners are then notified
    // outside it, so a listener that calls addCallback starts a new load instead of joining the
    // list being walked.
    List pending = null;
    synchronized (parent.session.lock) {
      pending = parent.session.pending;
      parent.session.pending = null;
      // Stamping the time on success as well as failure lets refreshIfStale measure staleness from
      // this moment.
      parent.session.lastSyncTime = Clock.millis();
      parent.session.syncPending = false;
    }
    
    // notify pending
    if (pending != null) {
      for (int i=0; i<pending.size(); i++) {
        Listener request = (Listener)pending.get(i);
        request.onDone();
      }
    }
  }
  
  @Override
  public void doError(TaskException error) {
    List pending = null;
    synchronized (parent.session.lock) {
      pending = parent.session.pending;
      parent.session.pending = null;
      parent.session.lastSyncTime = Clock.millis();
      // Marks the failure so refreshIfStale adds its extra 60 s wait before retrying.
      parent.session.syncPending = true;
    }
    
    // notify pending
    if (pending != null) {
      for (int i=0; i<pending.size(); i++) {
        Listener request = (Listener)pending.get(i);
        request.onError(error);
      }
    }
  }
}
