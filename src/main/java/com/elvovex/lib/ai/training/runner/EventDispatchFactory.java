/*
 * Produces a CommunicationPanel tied to the current settings and to an EventDispatchCallback that
 * keeps this factory, so names picked in the panel reach the owner screen's game.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.CommunicationPanel;
import com.elvovex.lib.account.avatar.CommunicationPanelFactoryBase;
import com.elvovex.lib.client.screen.SettingsHolder;

class EventDispatchFactory extends CommunicationPanelFactoryBase {
  final LoadingScreen owner;
  
  EventDispatchFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new CommunicationPanel(SettingsHolder.getCurrent(), new EventDispatchCallback(this));
  }
}
