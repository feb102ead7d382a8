/*
 * Passes a user name received through AccountContext straight to showUser on the game of the
 * screen that owns the linked factory.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountContext;

class IndexWriterCallback implements AccountContext {
  final IndexWriterFactory factory;
  
  IndexWriterCallback(IndexWriterFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onUserName(String userName) {
    factory.owner.screen.getGame().showUser(userName);
  }
}
