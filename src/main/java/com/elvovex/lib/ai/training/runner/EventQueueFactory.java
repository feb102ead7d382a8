/*
 * Each bind returns a new UserAdminPanel built from the current settings plus an
 * EventQueueCallback, which routes selected user names back through this factory's owner to the
 * game.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.ClanPanelFactoryBase;
import com.elvovex.lib.account.avatar.UserAdminPanel;
import com.elvovex.lib.client.screen.SettingsHolder;

class EventQueueFactory extends ClanPanelFactoryBase {
  final LoadingScreen owner;
  
  EventQueueFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new UserAdminPanel(SettingsHolder.getCurrent(), new EventQueueCallback(this));
  }
}
