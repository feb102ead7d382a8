/*
 * Relays each name passed to onNameSelected to showUser on the owner screen's game, looked up
 * through the stored factory on every call.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.UserNameListener;

class EventQueueCallback implements UserNameListener {
  final EventQueueFactory factory;
  
  EventQueueCallback(EventQueueFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onNameSelected(String userName) {
    factory.owner.screen.getGame().showUser(userName);
  }
}
