/*
 * A delayed task that runs one more world fetch for LoadWorldRetryCallback.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.DelayedTask;

class LoadWorldRetryTask extends DelayedTask {

  final LoadWorldRetryCallback parent;
  final Callback callback;
  
  LoadWorldRetryTask(LoadWorldRetryCallback parent, long delay, Callback callback) {
    super(delay);
    this.parent = parent;
    this.callback = callback;
  }
 
  @Override
  public void run() {
    // Reads the session's lobby at run time, so a lobby replaced meanwhile by RefreshCallback is
    // used. It also reuses the original reload flag.
    parent.parent.game.session.getWorld().getLoader().fetchWorld(
            callback, parent.parent.game.session.lobby.getForum(), parent.parent.game.session.getIdentity(), parent.parent.reload);
  }
}
