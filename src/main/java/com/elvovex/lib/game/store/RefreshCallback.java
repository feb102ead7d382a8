/*
 * Receives the reloaded lobby message for a GameSession. A non-null result replaces the session's
 * lobby, and the waiting listeners are then flushed by PendingFlushTask. On error it clears
 * pending itself and reports the error to each listener.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.time.Clock;

import java.util.List;

class RefreshCallback extends ThreadedCallback {
  
  final GameSession session;
  
  RefreshCallback(GameSession session) {
    this.session = session;
  }
  
  @Override
  public void doSuccess(Object result) {
    onGameInfo((Message)result);
  }
  
  @Override
  public void doProgress(float progress) {
    // ignore
  }

  public void onGameInfo(Message lobby) {
    // do we have additional info now?
    if (lobby != null) {
      // A null result keeps the current lobby, but listeners are still notified.
      session.lobby = lobby;
    }
    
    // and notify any pending parties now
    session.manager.addCallback(new PendingFlushTask(this));
  }
  
  @Override
  public void doError(TaskException error) {
    // Same hand-off as PendingFlushTask.doError: take the list under the lock, mark the failure,
    // then notify outside the lock.
    List pending = null;
    synchronized (session.lock) {
      pending = session.pending;
      session.pending = null;
      session.lastSyncTime = Clock.millis();
      session.syncPending = true;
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
