/*
 * A delegating view whose delegate is an AppScreen; getDelegate is narrowed to that type.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public abstract class AppScreenView extends DelegatingView {

  protected AppScreenView(AppScreen screen) {
    super(screen);
  }

  public AppScreen getScreen() {
    // Uses super.getDelegate so that the override below does not call itself.
    return (AppScreen)super.getDelegate();
  }

  @Override
  public ViewHost getDelegate() {
    return getScreen();
  }

}
