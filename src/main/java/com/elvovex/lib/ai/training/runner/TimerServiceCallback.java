/*
 * Sends each name given to onNameSelected to showUser on the game, reaching it through the
 * factory's owner loading screen when called.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.UserNameListener;

class TimerServiceCallback implements UserNameListener {
  final TimerServiceFactory factory;
  
  TimerServiceCallback(TimerServiceFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onNameSelected(String userName) {
    factory.owner.screen.getGame().showUser(userName);
  }
}
