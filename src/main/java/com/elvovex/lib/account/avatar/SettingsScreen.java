package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.ViewHost;

/**
 * Container holding the downloads screen; the screen it returns and its delegate are the same
 * object.
 */
public final class SettingsScreen extends ScreenContainer {

  @Override
  public AppScreen getScreen() {
    return getDownloads();
  }

  @Override
  public ViewHost getDelegate() {
    return getDownloads();
  }

  public SettingsScreen(DownloadsScreenBase downloads) {
    super(downloads);
  }

  public DownloadsScreenBase getDownloads() {
    return (DownloadsScreenBase)super.getScreen();
  }

  /**
   * Passes the shown state on to the downloads screen.
   */
  public void setEnabled(boolean enabled) {
    getDownloads().setDownloading(enabled);
  }

}
