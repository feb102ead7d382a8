/*
 * Implements UserNameListener by handing each selected name to showUser on the game reached
 * through the factory's owner loading screen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.UserNameListener;

class EventDispatchCallback implements UserNameListener {
  final EventDispatchFactory factory;
  
  EventDispatchCallback(EventDispatchFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onNameSelected(String userName) {
    factory.owner.screen.getGame().showUser(userName);
  }
}
