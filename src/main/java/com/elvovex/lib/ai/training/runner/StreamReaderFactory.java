/*
 * Creates a ScreenshotPanel on each bind from the current settings and an AssetIcon over the asset
 * image of the AccountScreenHolder singleton; both lookups happen inside bind, so nothing is
 * cached in the factory.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.AssetIcon;
import com.elvovex.lib.account.avatar.ScreenshotFactoryBase;
import com.elvovex.lib.account.avatar.ScreenshotPanel;
import com.elvovex.lib.client.screen.SettingsHolder;

class StreamReaderFactory extends ScreenshotFactoryBase {
  final LoadingScreen owner;
  
  StreamReaderFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ScreenshotPanel(SettingsHolder.getCurrent(), new AssetIcon(AccountScreenHolder.getInstance().getAssetImage()));
  }
}
