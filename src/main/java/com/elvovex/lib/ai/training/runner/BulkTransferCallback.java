/*
 * Passes a user name given to onUserName on to the game's showUser, following factory, owner and
 * screen at the moment the name arrives.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountContext;

class BulkTransferCallback implements AccountContext {
  final BulkTransferFactory factory;
  
  BulkTransferCallback(BulkTransferFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onUserName(String userName) {
    factory.owner.screen.getGame().showUser(userName);
  }
}
