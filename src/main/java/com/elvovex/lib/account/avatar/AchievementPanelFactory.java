package com.elvovex.lib.account.avatar;

/**
 * Builds achievement panels for the registry with the current components, a null context and the
 * account screen's fallback image as the screen.
 */
class AchievementPanelFactory extends AchievementPanelProviderBase {
  
  final AchievementPanelType factory;
  
  AchievementPanelFactory(AchievementPanelType factory) {
    super();
    this.factory = factory;
  }

  @Override
  public com.elvovex.lib.delegate.ScopedResolver bind(com.elvovex.lib.delegate.Resolver resolver) {
    return createPanel(resolver);
  }
  
  /** Creates new instances. */
  public AchievementPanelBase createPanel(com.elvovex.lib.delegate.Resolver resolver) {
    // The screen supplies the background image that the AchievementPanel constructor cuts up.
    return new AchievementPanel(resolver, com.elvovex.lib.client.screen.SettingsHolder.getCurrent(), null, new FallbackIconHolder(AccountScreenHolder.getInstance().getFallbackImage()));
  }
  
}
