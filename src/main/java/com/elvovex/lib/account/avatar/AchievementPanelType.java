/*
 * Registry key for achievement panels: createBinding returns a new AchievementPanelFactory bound
 * to this key, and that factory builds the panels.
 */
package com.elvovex.lib.account.avatar;

final class AchievementPanelType extends com.elvovex.lib.delegate.Key {
  
  @Override
  public com.elvovex.lib.delegate.Binding createBinding() {
    return createProvider();
  }
  
  /** Factory method to create instances. */
  public AchievementPanelProviderBase createProvider() {
    return new AchievementPanelFactory(this);
  }
  
}
