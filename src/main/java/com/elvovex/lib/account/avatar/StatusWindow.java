/*
 * Screen container around an AchievementPanelBase; the no-argument constructor gets one from
 * Delegates with AchievementPanelBase.factory, and getScreen and getDelegate return it through
 * getStatus's cast.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.ViewHost;

/**
 * Creates an approperiate delegate.
 */
public final class StatusWindow extends ScreenContainer {

  @Override
  public AppScreen getScreen() {
    return getStatus();
  }
  
  @Override
  public ViewHost getDelegate() {
    return getStatus();
  }
  
  public StatusWindow() {
    this((AchievementPanelBase)Delegates.create(AchievementPanelBase.factory));
  }
  
  public StatusWindow(AchievementPanelBase status) {
    super(status);
  }
  
  public AchievementPanelBase getStatus() {
    return (AchievementPanelBase)super.getScreen();
  }
}
