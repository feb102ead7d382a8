/*
 * Binds a BasePanel as the screen of an AppScreenView, exposes it under its concrete type and
 * forwards pause requests to it.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public final class AppScreenPanel extends AppScreenView {

  public AppScreenPanel() {
    // Without an explicit panel, the shared resolver builds one from BasePanel.factory, and the
    // cast requires it to be a BasePanel.
    this((BasePanel) DelegatingView.RESOLVER.resolve(BasePanel.factory));
  }

  public AppScreenPanel(BasePanel delegate) {
    super(delegate);
  }

  public BasePanel getBasePanel() {
    // Calls the inherited getScreen rather than the override, which would lead straight back here.
    return (BasePanel)super.getScreen();
  }

  @Override
  public AppScreen getScreen() {
    return getBasePanel();
  }

  @Override
  public ViewHost getDelegate() {
    return getBasePanel();
  }

  public void setPaused(boolean paused) {
    getBasePanel().setPaused(paused);
  }

}
