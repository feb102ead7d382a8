/*
 * Builds a new AchievementPanel on each bind from the current settings, an ArchiveWriterCallback
 * that sends user names back to the owner screen's game, and a FallbackIconHolder over the account
 * screen's fallback image.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.AchievementPanel;
import com.elvovex.lib.account.avatar.AchievementPanelProviderBase;
import com.elvovex.lib.account.avatar.FallbackIconHolder;
import com.elvovex.lib.client.screen.SettingsHolder;

class ArchiveWriterFactory extends AchievementPanelProviderBase {
  final LoadingScreen owner;
  
  ArchiveWriterFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new AchievementPanel(SettingsHolder.getCurrent(), new ArchiveWriterCallback(this), new FallbackIconHolder(AccountScreenHolder.getInstance().getFallbackImage()));
  }
}
