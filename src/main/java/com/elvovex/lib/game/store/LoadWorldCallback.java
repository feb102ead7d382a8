package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

class LoadWorldCallback implements Listener {
  
  final GameWorldLoader game;
  final Callback callback;
  final boolean reload;
  
  LoadWorldCallback(GameWorldLoader game, Callback callback, boolean reload) {
    this.game = game;
    this.callback = callback;
    this.reload = reload;
  }

  @Override
  public void onProgress(float progress) {
    // ignore
  }
  
  @Override
  public void onDone() {
    // do request the world
    final int[] attempts = new int[1];
    final Object lock = new Object();
    game.session.getWorld().getLoader().fetchWorld(new LoadWorldRetryCallback(this, lock, attempts), 
      game.session.lobby.getForum(), game.session.getIdentity(), reload);
  }
  
  @Override
  public void onError(TaskException error) {
    // we are no longer loading
    synchronized (game.lock) {
      game.loading = false;
      game.world = null;
      
      // now clear stuff that was waiting for an old world
      game.queue.clear();
    }
    
    // forward error
    callback.onError(error);
  }
}
