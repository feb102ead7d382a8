/*
 * Delayed reload for DELAY_SWAP; when a game is found, LoadTask applies it and SwapCallback
 * returns the director to ENTRY.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.DelayedTask;

class SwapTask extends DelayedTask {

  final GameDirector director;
  
  SwapTask(GameDirector director, long wait) {
    super(wait);
    
    this.director = director;
  }

  @Override
  public void run() {
    director.loadGame(false, new SwapCallback(this));
  }
}
