/*
 * Forwards each user name reported through AccountContext to showUser on the game, reached through
 * the factory's owner loading screen only when the name arrives.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountContext;

class ArchiveWriterCallback implements AccountContext {
  final ArchiveWriterFactory factory;
  
  ArchiveWriterCallback(ArchiveWriterFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onUserName(String userName) {
    factory.owner.screen.getGame().showUser(userName);
  }
}
