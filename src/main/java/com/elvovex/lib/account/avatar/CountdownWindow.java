/*
 * Screen container around a countdown delegate. The no-argument constructor gets one from
 * Delegates with CountdownBase.FACTORY; getScreen, getDelegate and setPaused all go through
 * getCountdown, which casts the stored screen.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.ViewHost;

/**
 * Creates an approperiate delegate.
 */
public final class CountdownWindow extends ScreenContainer {

  @Override
  public AppScreen getScreen() {
    return getCountdown();
  }
  
  @Override
  public ViewHost getDelegate() {
    return getCountdown();
  }
  
  public CountdownWindow() {
    this((CountdownBase)Delegates.create(CountdownBase.FACTORY));
  }
  
  public CountdownWindow(CountdownBase countdown) {
    super(countdown);
  }
  
  public CountdownBase getCountdown() {
    return (CountdownBase)super.getScreen();
  }
  
  public void setPaused(boolean paused) {
    getCountdown().setPaused(paused);
  }
}
