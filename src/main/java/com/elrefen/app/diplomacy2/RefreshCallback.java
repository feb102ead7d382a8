package com.elrefen.app.diplomacy2;

/**
 * Called when the tab view asks for a refresh, passed on from OverviewTabHandler.onRefresh.
 */
public interface RefreshCallback {
  public void refresh();
}
