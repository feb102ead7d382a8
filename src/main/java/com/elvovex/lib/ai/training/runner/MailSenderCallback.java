/*
 * Delivers user names reported through onUserName to the owner screen's game, following the
 * factory reference each time a name arrives.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountContext;

class MailSenderCallback implements AccountContext {
  final MailSenderFactory factory;
  
  MailSenderCallback(MailSenderFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onUserName(String userName) {
    factory.owner.screen.getGame().showUser(userName);
  }
}
