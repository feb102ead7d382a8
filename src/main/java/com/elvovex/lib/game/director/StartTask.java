/*
 * Started by update in DELAY_SEND. It loads the next game if there is one, otherwise it schedules
 * ExecCheckTask to choose between executing and ending.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartTask extends DelayedTask {

  final GameDirector director;
  
  StartTask(GameDirector director) {
    this.director = director;
  }

  @Override
  public void run() {
    if (!director.loadGame(false, new StartCallback(this))) {
      // no game to enter: check the execution result
      Services.getScreen().schedule(new ExecCheckTask(this));
    }
 }
}
