package com.elvovex.lib.account.avatar;

/**
 * Ties every achievement provider to the single static key in AchievementPanelBase.
 */
public abstract class AchievementPanelProviderBase implements com.elvovex.lib.delegate.Binding {

  /** The key points to the factory. */    
  @Override
  public final com.elvovex.lib.delegate.Key getKey() {
    return AchievementPanelBase.factory;
  }
  
}
