/*
 * Builds a CountdownPanel from the current settings, an IndexWriterCallback that sends reported
 * user names to the owner screen's game, and a TrayIconHolder over the account screen's tray
 * image, creating all of them afresh per bind.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.CountdownFactoryBase;
import com.elvovex.lib.account.avatar.CountdownPanel;
import com.elvovex.lib.account.avatar.TrayIconHolder;
import com.elvovex.lib.client.screen.SettingsHolder;

class IndexWriterFactory extends CountdownFactoryBase {
  final LoadingScreen owner;
  
  IndexWriterFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new CountdownPanel(SettingsHolder.getCurrent(), new IndexWriterCallback(this), new TrayIconHolder(AccountScreenHolder.getInstance().getTrayImage()));
  }
}
