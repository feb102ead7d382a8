/*
 * Creates a ClanSetupPanel with the current settings and a TimerServiceCallback holding this
 * factory, so a name selected in the panel is shown through the owner screen's game.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.ClanSetupPanel;
import com.elvovex.lib.account.avatar.ClanSetupPanelFactoryBase;
import com.elvovex.lib.client.screen.SettingsHolder;

class TimerServiceFactory extends ClanSetupPanelFactoryBase {
  final LoadingScreen owner;
  
  TimerServiceFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ClanSetupPanel(SettingsHolder.getCurrent(), new TimerServiceCallback(this));
  }
}
