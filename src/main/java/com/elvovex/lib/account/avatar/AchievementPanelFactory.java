package com.elvovex.lib.account.avatar;

/**
 * Builds achievement panels for the registry with null config, context and screen.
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
    // With a null screen, the AchievementPanel constructor fails when it calls getImage on it.
    return new AchievementPanel(resolver, null, null, null);
  }
  
}
