/*
 * Answers each message by passing its member and the current settings to ProfilePresenter.create;
 * the settings are read when the message arrives, not when the callback is built.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.b.e.d.refresh.MessageListener;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;

class NotifierCallback implements MessageListener {
  final NotifierFactory factory;
  
  NotifierCallback(NotifierFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onMessage(Member member) {
    ProfilePresenter.create(SettingsHolder.getCurrent(), member);
  }
}
