/*
 * Applies a found game to the director, then runs the given callback; loadGame schedules this
 * whenever it is given a callback.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.game.result.Result2;
import com.elvovex.lib.time.Clock;

class LoadTask extends DelayedTask {

  final GameDirector director;
  final Result2 game;
  final Action callback;
  
  LoadTask(GameDirector director, Result2 game, Action callback) {
    this.director = director;
    this.game = game;
    this.callback = callback; 
  }

  @Override
  public void run() {
    // load step 
    synchronized (director.lock2) {
      // The turn deadline restarts here: with a timeout of 60000 and a clock reading of 1000,
      // nextTime becomes 61000.
      director.human = game.getSummary().getContent();
      director.currentGame = game;
      director.nextTime = Clock.millis() + director.timeout;
    }
    
    // do callback
    callback.run();
  }

}
