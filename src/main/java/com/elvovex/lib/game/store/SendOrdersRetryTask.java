/*
 * A delayed task that sends the kept orders once more for SendOrdersCallback.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.Listener;

class SendOrdersRetryTask extends DelayedTask {

  final SendOrdersCallback owner;
  final Listener callback;
  
  SendOrdersRetryTask(SendOrdersCallback owner, long delay, Listener callback) {
    super(delay);
    this.owner = owner;
    this.callback = callback;
  }
 
  @Override
  public void run() {
    // re-try...
    owner.owner.session.getWorld().getLoader().send(callback, owner.owner.ordersSerializer,
        owner.owner.session.lobby.getForum(), owner.owner.session.getIdentity(), owner.orders, owner.reliable);
  }
}
